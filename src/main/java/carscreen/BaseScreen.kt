package carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.car.app.model.Template
import app.carsession.CarSessionContext
import carbase.BaseViewModel
import carscreens.NavigationController
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.scope.Scope

/**
 * A car screen that resolves from the running car session's Koin scope (opened by app.auto.BaseCarScreen)
 * and navigates by SOLDABEX_* key through the session's router. The view models it binds follow its
 * lifecycle; onCreate, onStart and onStop are its own hooks for subclasses.
 */
abstract class BaseScreen(carContext: CarContext) : Screen(carContext), KoinScopeComponent {

    override val scope: Scope by lazy { getKoin().getScope("session".getScopeId()) }

    protected val navigator: NavigationController by lazy { scope.get() }

    private val viewModels = mutableListOf<BaseViewModel<*>>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModels.forEach { it.onCreate() }
                observeViewModel()
                observeState()
                this@BaseScreen.onScreenCreated()
                this@BaseScreen.onCreate()
                this@BaseScreen.onCreated()
            }

            override fun onStart(owner: LifecycleOwner) {
                viewModels.forEach { it.onStart() }
                this@BaseScreen.onStart()
            }

            override fun onStop(owner: LifecycleOwner) {
                this@BaseScreen.onStop()
                viewModels.forEach { it.onStop() }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                viewModels.forEach { it.onDestroy() }
            }
        })
    }

    /** The view model follows this screen's lifecycle from its creation on. */
    protected fun bindViewModel(viewModel: BaseViewModel<*>) {
        viewModels += viewModel
    }

    /** Called once the screen is created, after its view models; the place to collect their state. */
    protected open fun observeViewModel() {}

    /** The running car session's context (its car map). */
    protected fun hostServices(): CarSessionContext = scope.get()

    /** The running car session's context, as the charger map screens name it. */
    protected fun carAppContext(): CarSessionContext = hostServices()

    /** bindViewModel, as the charger map screens name it. */
    protected fun attachPresenter(presenter: BaseViewModel<*>) = bindViewModel(presenter)

    /** The Koin instance, and the session's scope, as the charger list screens name them. */
    protected val koin
        @JvmName("koinInstance") get() = getKoin()

    protected val koinScope: Scope get() = scope

    /** bindViewModel, the router and the Koin instance, as the in-app charging screens name them. */
    protected fun registerViewModel(viewModel: BaseViewModel<*>) = bindViewModel(viewModel)

    protected val screenNavigator: NavigationController get() = navigator

    protected fun navigator(): NavigationController = navigator

    protected fun dependencies() = getKoin()

    /** The router, as the charger info names it. */
    protected val analytics: NavigationController get() = navigator

    /** The router, bindViewModel and the template, as the saved routes name them. */
    protected val errorSideEffect: NavigationController get() = navigator

    protected fun registerPresenter(presenter: BaseViewModel<*>) = bindViewModel(presenter)

    /** bindViewModel, as the filter option screen names it. */
    protected fun addPresenter(presenter: BaseViewModel<*>) = bindViewModel(presenter)

    /** The router, as the filter option screen names it (its error goes to the error screen). */
    protected val messages: NavigationController get() = navigator

    /** bindViewModel, as the e-mail sign-in names it. */
    protected fun addViewModel(viewModel: BaseViewModel<*>) = bindViewModel(viewModel)

    /** bindViewModel, as the car's search names it. */
    protected fun attachViewModel(viewModel: BaseViewModel<*>) = bindViewModel(viewModel)

    protected open val template: Template get() = error("${this::class.simpleName} builds its template in onGetTemplate")

    override fun onGetTemplate(): Template = template

    /** The screen's own coroutine scope, as the charger info and saved routes name it. */
    protected val lifecycleScope: LifecycleCoroutineScope get() = lifecycle.coroutineScope

    /** observeViewModel, as the saved routes name it: called once the screen is created. */
    protected open fun observeState() {}

    /** The screen's own coroutine scope, which ends when the screen is destroyed. */
    protected val screenScope get() = lifecycleScope

    /** screenScope, as the in-app charging connector list calls it. */
    protected fun screenScope() = lifecycleScope

    /** observeViewModel, as the in-app charging connector list names it: called once the screen is created. */
    protected open fun onScreenCreated() {}

    protected open fun onCreate() {}

    /** onCreate, as the car's profile names it. */
    protected open fun onCreated() {}

    /** bindViewModel, as the car's profile names it. */
    protected fun observeState(viewModel: BaseViewModel<*>) = bindViewModel(viewModel)

    protected open fun onStart() {}

    protected open fun onStop() {}
}
