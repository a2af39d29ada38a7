package carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreens.NavigationController
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.scope.Scope

/**
 * A car screen that resolves from the running car session's Koin scope (opened by app.auto.BaseCarScreen)
 * and navigates by SOLDABEX_* key through the session's router.
 */
abstract class BaseScreen(carContext: CarContext) : Screen(carContext), KoinScopeComponent {

    override val scope: Scope by lazy { getKoin().getScope("session".getScopeId()) }

    protected val navigator: NavigationController by lazy { scope.get() }
}
