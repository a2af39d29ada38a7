/*
 * Car map screen whose charger controller is resolved from Koin as CarEvteRelListScreen. Picking a
 * charger marks it selected and then navigates to the charger info route.
 */
package app.soldabex.carcharger

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class EvteRelSession(carContext: CarContext) : ChargerMapScreen(carContext) {
	override fun getChargerController(): EvteRelListPresenter =
		getKoin().get(CarEvteRelListScreen::class, null, null)

	override fun onChargerSelected(chargerId: String) {
		getChargerController().selectCarEvteRel(chargerId)
		navigator.navigate("SOLDABEX_CHARGER_INFO")
	}
}
