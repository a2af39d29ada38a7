/*
 * Car map screen whose list controller is CarEvteRelListScreen, obtained from koinScope each time
 * getChargerController is called.
 */
package pelvotro.list

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class CarEvteRelSession(
    carContext: CarContext
) : ChargerMapScreen(carContext) {

    override fun getChargerController(): EvteRelListPresenter {
        return koinScope.get<CarEvteRelListScreen>()
    }
}
