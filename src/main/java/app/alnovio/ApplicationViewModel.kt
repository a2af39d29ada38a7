package app.alnovio

import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import carbase.BaseViewModel

/**
 * The car session's own view model, whose hooks follow the session (AlnoVioLifecycleObserver).
 */
class ApplicationViewModel(dispatcherProvider: DispatcherProvider) :
    BaseViewModel<ApplicationViewModel.ViewState>(dispatcherProvider) {

    object ViewState : BaseStateViewModel.ViewState

    override fun createInitialState() = ViewState
}
