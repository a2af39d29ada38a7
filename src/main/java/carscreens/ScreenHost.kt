package carscreens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.Session

/**
 * The session a router works for: its car context and its host's screen stack.
 */
class ScreenHost(private val session: Session) {
    val carContext: CarContext
        get() = session.carContext

    val screenManager: ScreenManager
        get() = carContext.getCarService(ScreenManager::class.java)
}

fun screenHostOf(session: Session): ScreenHost = ScreenHost(session)
