package carmap

import X4.j_2
import X4.p_2
import aa.d_2
import aa.g_2
import androidx.car.app.AppManager
import app.stations.CarSelectedEvteRelId
import charger.map.handleMapClick
import com.mapbox.maps.ScreenCoordinate

class CarMapClickHandler (
    private val carSelectedEvteRelIdInMemoryDataSource: CarSelectedEvteRelId,
) {
    fun register(
        mapboxCarMap: d_2,
        initializer: g_2,
    ) {
        with(mapboxCarMap) {
            val carContext = this.c()
            // The click listener needs the container returned by e(), so registration follows its
            // creation.
            this@with.e(carContext, initializer.a(carContext)).also { surfaceContainer ->
                carContext.p(AppManager::class.java).t(
                    object : MapSurfaceClickListener(surfaceContainer) {
                        override fun onClick(x: Float, y: Float) {
                            // The base onClick runs first, before the map lookup or any early
                            // return.
                            super.onClick(x, y)

                            val mapboxMap = this@with.d()?.b()?.mapboxMap
                            // A click arriving before the map is available is logged and dropped;
                            // no selection changes.
                            if (mapboxMap == null) {
                                val tag = j_2.d()
                                // The message string is built only when this level check against
                                // p_2.Debug passes.
                                if (j_2.a().b() <= p_2.Debug) {
                                    j_2.c(p_2.Debug, tag, null, "onClick event not handled")
                                }
                                return
                            }
                            // A plain map click only logs. Picking a charge point stores its
                            // chargePointId in the in-memory data source, replacing any earlier
                            // selection.
                            handleMapClick(
                                mapboxMap = mapboxMap,
                                screenCoord = ScreenCoordinate(x, y),
                                mapClicked = {
                                    val tag = j_2.d()
                                    if (j_2.a().b() <= p_2.Debug) {
                                        j_2.c(p_2.Debug, tag, null, "onClick event >> Map clicked")
                                    }
                                },
                                chargePointSelected = { vectorTileChargePoint ->
                                    val tag = j_2.d()
                                    if (j_2.a().b() <= p_2.Debug) {
                                        j_2.c(
                                            p_2.Debug,
                                            tag,
                                            null,
                                            "onClick >> chargerId: ${vectorTileChargePoint.chargePointId}",
                                        )
                                    }
                                    carSelectedEvteRelIdInMemoryDataSource.setSelectedId(vectorTileChargePoint.chargePointId)
                                },
                            )
                        }
                    },
                )
            }
        }
    }
}
