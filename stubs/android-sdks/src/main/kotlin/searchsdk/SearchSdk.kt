// Stand-in for Mapbox Search's SDK entry object (named searchsdk.SearchSdk by the app's copy of the search
// initialiser), which is not served here: there is no search engine to set up, so init only keeps the application.
package searchsdk

import android.app.Application

object SearchSdk {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
