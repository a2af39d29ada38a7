package app.soldabex.carcharger

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class EvteRelSession(carContext: CarContext) : ChargerMapScreen(carContext) {
	/**
	 * This is a getter, so the presenter is looked up again on every access rather than held.
	 */
	override val chargerController: EvteRelListPresenter
		get() =  a().f(CarEvteRelListScreen::class, null, null) as EvteRelListPresenter

	override fun onChargerSelected(chargerId: String) {
		chargerController.selectCarEvteRel(chargerId)
		u().b("SOLDABEX_CHARGER_INFO")
	}
}
