/*
 * Keeps the latest error screen state for the car debt warning screen. onStart subscribes to the
 * loader's error messages in the view model scope and stores each one in ViewState. onStop resets
 * the loader. The state starts with no error.
 */
package car.debtwarning

import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import carbase.BaseViewModel
import app.network.DefaultLoader
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screenstate.ScreenState

internal class DebtWarningViewModel(
    private val errorMessageRepository: DefaultLoader,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<DebtWarningViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val error: ScreenState.ErrorState?,
    ) : BaseStateViewModel.ViewState

    override fun onStart() {
        super.onStart()

        // Null emissions are dropped, so while started a stored error can be replaced but never
        // cleared.
        errorMessageRepository.errorMessages()
            .filterNotNull()
            .onEach { error -> updateState { it.copy(error = error) } }
            .launchIn(scope)
    }

    override fun onStop() {
        super.onStop()

        errorMessageRepository.reset()
    }

    override fun createInitialState(): ViewState = ViewState(null)
}
