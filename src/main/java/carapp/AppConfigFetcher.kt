package carapp

import app.carsession.CarSessionContext
import com.mapbox.maps.extension.androidauto.MapboxCarMap

/** The running car session's context, as the charger map screens name it. */
typealias AppConfigFetcher = CarSessionContext

/** The session's Mapbox car map, to which the screens add their observers and gesture handler. */
fun AppConfigFetcher.carMap(): MapboxCarMap = dispatcher()
