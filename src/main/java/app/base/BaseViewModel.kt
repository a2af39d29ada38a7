package app.base

import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

/**
 * A car presenter: the car screens' view model (carbase.BaseViewModel) under the names its presenters use,
 * each giving its first state as createInitialState, and onCleared once the screen is destroyed.
 */
abstract class BaseViewModel<S : BaseStateViewModel.ViewState>(dispatcherProvider: DispatcherProvider) :
    carbase.BaseViewModel<S>(dispatcherProvider) {

    /** The scope the presenter's work runs in, from its start to its screen's destruction. */
    protected val coroutineScope: CoroutineScope
        get() = scope

    protected fun presenterScope(): CoroutineScope = scope

    /** The scope, as the car's profile reads it. */
    @JvmName("profileScope")
    protected fun getScope(): CoroutineScope = scope

    interface BaseViewState : BaseStateViewModel.ViewState

    /** The presenter's own start, once its screen is created (as the e-mail sign-in names it). */
    open fun init() {}

    override fun onCreate() {
        super.onCreate()
        init()
    }
}
