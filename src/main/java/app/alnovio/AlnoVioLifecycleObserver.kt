/*
 * Ties a car session's lifecycle to an application view model, a map style view model and a map
 * click handler, and passes charger layer visibility on to the map style view model. Creation
 * starts both view models and then registers the click handler; start and stop reach only the
 * application view model; destroy clears the renderer's observers and then destroys both view
 * models.
 */
package app.alnovio

import androidx.lifecycle.LifecycleOwner
import app.carsession.CarSessionContext
import app.map3.getAppVersionLabel
import carmap.CarMapClickHandler
import co.touchlab.kermit.Logger

class AlnoVioLifecycleObserver(
    private val soldabexCarContext: CarSessionContext,
    private val surfaceHandler: CarMapClickHandler,
    private val mapStyleViewModel: MapStyleViewModel,
    private var applicationViewModel: ApplicationViewModel,
) : AlnoVioCallbacks {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Logger.d { "AlnoVioInfo: ${soldabexCarContext.hostInfo.getAppVersionLabel()}" }
        applicationViewModel.onCreate()
        mapStyleViewModel.onCreate()
        // Registration comes after both view models are created, so the click handler attaches to
        // a renderer whose view models are already set up.
        surfaceHandler.register(soldabexCarContext.mapRenderer, soldabexCarContext.carContext)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        applicationViewModel.onStart()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Renderer observers are cleared before the view models are destroyed.
        soldabexCarContext.mapRenderer.clearObservers()
        applicationViewModel.onDestroy()
        mapStyleViewModel.onDestroy()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        applicationViewModel.onStop()
    }

    override fun setChargerLayersVisible(shouldShow: Boolean) {
        mapStyleViewModel.setShouldShowChargerLayers(shouldShow)
    }
}
