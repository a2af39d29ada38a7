/*
 * Sets up a car app session whose dependencies live in one Koin scope that is created lazily and
 * bound to this session. Property initializers resolve the callbacks, router, HTTP initializer and
 * permission handler from that scope during construction. The init block then attaches the router
 * to a screen host and installs the initializer. It also registers both observers. Once the
 * lifecycle reaches onCreate, the car context goes to the permission handler and account selection
 * starts; onDestroy closes the scope, ending every scoped instance.
 */
package app.auto

import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import telsazo.PermissionHandler
import carscreens.NavigationController
import carscreens.screenHostOf
import app.alnovio.AlnoVioCallbacks
import app.alnovio.HttpServiceInitializer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

@Suppress("LeakingThis")
abstract class BaseCarScreen : Session(), DefaultLifecycleObserver, KoinScopeComponent {

    /**
     * Lazy so the property initializers below, which run before the init block, can already
     * resolve from the scope; the session itself is passed as the scope's source.
     */
    override val scope: Scope by lazy {
        getKoin().createScope("session".getScopeId(), TypeQualifier(Session::class), this)
    }

    /**
     * parametersOf(this) hands this session to the callbacks' definition while the object is still
     * under construction.
     */
    private val sessionObserver = scope.get<AlnoVioCallbacks> {
        parametersOf(this)
    }

    private val router: NavigationController = scope.get()

    private val initializer = scope.get<HttpServiceInitializer>()
    private val sessionController = scope.get<PermissionHandler>()

    companion object {}

    init {
        router.attach(screenHostOf(this))
        initializer.install()
        // The callbacks observer is added before this session, so for the same lifecycle event it
        // is registered first.
        lifecycle.addObserver(sessionObserver)
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        sessionController.carContext = carContext
        // a sign-in that stores the token alone (QR, projected) gets the driver's account selected
        scope.get<CarAccountSelector>().start(lifecycleScope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The scope is closed after super, and no scoped object should be resolved from this
        // session afterwards.
        scope.close()
    }

    fun getRouter() = router

    fun getSessionObserver() = sessionObserver
}
