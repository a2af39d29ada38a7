package car.location

import androidx.car.app.Session
import app.plunge.data.UserCurrentLocationInMemoryDataSource

class CarLocationStarter(
    private val session: Session,
    private val locationSource: UserCurrentLocationInMemoryDataSource
) {

    /**
     * Each call builds a new provider from the session's car context.
     */
    fun start() {
        val provider = CarLocationProvider(session.carContext, locationSource)
        provider.start()
    }

}
