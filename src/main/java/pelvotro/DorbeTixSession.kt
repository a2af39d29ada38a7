/*
 * A map screen whose charger controller is the favourites presenter, resolved through koin.get
 * each time it is requested.
 */
package pelvotro

import androidx.car.app.CarContext

import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen

class DorbeTixSession(
    carContext: CarContext
) : ChargerMapScreen(
    carContext = carContext
) {
    override fun getChargerController(): EvteRelListPresenter {
        return koin.get<DorbeTixScreen>()
    }
}
