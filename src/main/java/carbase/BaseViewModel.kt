package carbase

import app.models.BaseStateViewModel
import app.util.DispatcherProvider

/**
 * A car screen's view model: a state holder whose hooks follow the screen it is bound to
 * (carscreen.BaseScreen.bindViewModel). Its scope lives from the screen's start to its destruction.
 */
abstract class BaseViewModel<S : BaseStateViewModel.ViewState>(dispatcherProvider: DispatcherProvider) :
    BaseStateViewModel<S>(dispatcherProvider) {

    /** Starts the view model's work (its flows) when its owner is created. */
    open fun onCreate() {
        start()
    }

    open fun start() {}

    override fun onStart() {
        onConfirm()
    }

    open fun onStop() {}

    open fun onDestroy() {
        onDismiss()
        onCleared()
    }

    /** Releases what the view model holds beyond its scope, once its owner is destroyed. */
    protected open fun onCleared() {}
}
