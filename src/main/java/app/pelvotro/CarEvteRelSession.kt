/*
 * A charger map screen whose controller is the CarEvteRelScreen that Koin resolves on every
 * getChargerController call.
 */
package app.pelvotro

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class CarEvteRelSession(carContext: CarContext) : ChargerMapScreen(carContext) {
    override fun getChargerController(): EvteRelListPresenter =
        getKoin().get(CarEvteRelScreen::class, null, null)
}
