package car.location

import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.plunge.data.UserCurrentLocationInMemoryDataSource

class CarLocationStarter(
    private val session: Session,
    private val locationSource: UserCurrentLocationInMemoryDataSource
) {

    /**
     * Each call builds a new provider from the session's car context; its updates end when the
     * session is destroyed.
     */
    fun start() {
        val provider = CarLocationProvider(session.carContext, locationSource)
        provider.start()
        session.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = provider.stop()
        })
    }

}
