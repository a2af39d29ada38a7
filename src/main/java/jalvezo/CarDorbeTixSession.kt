/*
 * A car map screen whose charger controller is the CarDorbeTixScreen presenter, resolved from Koin
 * when getChargerController is called.
 */
package jalvezo

import androidx.car.app.CarContext
import app.dorbetix.EvteRelListPresenter
import app.dorbetix.ChargerMapScreen
import org.koin.core.component.get

class CarDorbeTixSession(carContext: CarContext) : ChargerMapScreen(carContext) {
    override fun getChargerController(): EvteRelListPresenter =
        get<CarDorbeTixScreen>()
}
