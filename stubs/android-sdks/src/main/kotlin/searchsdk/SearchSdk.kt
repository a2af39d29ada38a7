// Stand-in for Mapbox Search's SDK entry object (named searchsdk.SearchSdk by the app's copy of the search
// initialiser), which is not served here: init keeps the application and sets up the search engine (PlaceSearchEngine,
// over the backend stand-in's place source) with an empty history.
package searchsdk

import android.app.Application

object SearchSdk {
    var application: Application? = null
        private set

    var engine = PlaceSearchEngine()
        private set

    fun init(application: Application) {
        this.application = application
        engine = PlaceSearchEngine()
    }
}
