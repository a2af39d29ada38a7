package car.chargers

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class CarRenneLioScreen(carContext: CarContext) : ChargerMapScreen(carContext) {
    override fun getChargerController(): EvteRelListPresenter {
        // Resolved again on every call. The cast throws ClassCastException if the resolved object
        // is not a EvteRelListPresenter.
        return dependencies().get(CarRenneLioLocationListViewModel::class, null, null) as EvteRelListPresenter
    }

    override fun onChargerSelected(chargerId: String) {
        getChargerController().selectCarEvteRel(chargerId)
        navigator().navigateTo("SOLDABEX_IN_APP_CHARGING_CONNECTOR_LIST")
    }

    /**
     * The selection is cleared on every start of the screen.
     */
    override fun onStart() {
        super.onStart()
        (getChargerController() as CarRenneLioLocationListViewModel).requestLocationRefresh()
    }
}
