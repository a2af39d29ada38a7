/*
 * Connects taps on an Android Auto map surface to choosing a charge point. register sets up the
 * Mapbox car map and installs a surface callback that gets the tap coordinates. Each tap is
 * resolved against the map through handleMapClick. A tapped charger's id is written to the
 * in-memory selection source. Plain map taps, and taps that arrive before a map surface exists,
 * are only logged at debug level.
 */
package carmap

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.mapbox.maps.extension.androidauto.MapboxCarMap
import androidx.car.app.CarContext
import androidx.car.app.AppManager
import app.stations.CarSelectedEvteRelId
import charger.map.handleMapClick
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.MapInitOptions

/**
 * The only state this handler changes; it receives the chargePointId of each tapped charger.
 */
class CarMapClickHandler (
    private val carSelectedEvteRelIdInMemoryDataSource: CarSelectedEvteRelId,
) {
    fun register(
        mapboxCarMap: MapboxCarMap,
        carContext: CarContext,
    ) {
        with(mapboxCarMap) {
            // setup returns the surface container. The click listener wraps that container, and
            // the container is passed on as the car app's surface callback.
            this@with.setup(carContext, MapInitOptions(carContext)).also { surfaceContainer ->
                carContext.getCarService(AppManager::class.java).setSurfaceCallback(
                    object : MapSurfaceClickListener(surfaceContainer) {
                        override fun onClick(x: Float, y: Float) {
                            super.onClick(x, y)

                            // The map is looked up at the moment of each tap instead of being
                            // captured at registration, because carMapSurface and its mapSurface
                            // can be null while the surface is not attached.
                            val mapboxMap = this@with.carMapSurface?.mapSurface?.mapboxMap
                            if (mapboxMap == null) {
                                val tag = Logger.tag
                                // Checking minSeverity first means the log call, and any message
                                // string it builds, is skipped when debug logging is off; the two
                                // callbacks below use the same pattern.
                                if (Logger.config.minSeverity <= Severity.Debug) {
                                    Logger.processLog(Severity.Debug, tag, null, "onClick event not handled")
                                }
                                return
                            }
                            // The float pixel position becomes a ScreenCoordinate of doubles.
                            // handleMapClick is given two callbacks: onMapClicked only logs, and
                            // onChargerClicked receives the tapped vector-tile charge point and
                            // stores its id.
                            mapboxMap.handleMapClick(
                                screenCoordinate = ScreenCoordinate(x.toDouble(), y.toDouble()),
                                onMapClicked = {
                                    val tag = Logger.tag
                                    if (Logger.config.minSeverity <= Severity.Debug) {
                                        Logger.processLog(Severity.Debug, tag, null, "onClick event >> Map clicked")
                                    }
                                },
                                onChargerClicked = { vectorTileChargePoint ->
                                    val tag = Logger.tag
                                    if (Logger.config.minSeverity <= Severity.Debug) {
                                        Logger.processLog(
                                            Severity.Debug,
                                            tag,
                                            null,
                                            "onClick >> chargerId: ${vectorTileChargePoint.chargePointId}",
                                        )
                                    }
                                    carSelectedEvteRelIdInMemoryDataSource.set(vectorTileChargePoint.chargePointId)
                                },
                            )
                        }
                    },
                )
            }
        }
    }
}
