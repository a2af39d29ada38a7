package app.carsession

import androidx.car.app.CarContext
import androidx.car.app.Session
import com.mapbox.maps.extension.androidauto.MapboxCarMap

/**
 * What a car session's map-surface observer (app.alnovio.AlnoVioLifecycleObserver) works with: the session's
 * car context, the host it runs in and the Mapbox car map drawn on the host's surface.
 */
class CarSessionContext(private val session: Session) {

    val carContext: CarContext
        get() = session.carContext

    /** The car context, read for the host's package and version. */
    val hostInfo: CarContext
        get() = carContext

    val mapRenderer = MapboxCarMap()

    /** The car map, to which screens add their map observers and gesture handler. */
    fun dispatcher(): MapboxCarMap = mapRenderer
}
