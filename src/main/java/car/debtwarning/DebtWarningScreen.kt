/*
 * Shows a car message template whose header title and body come from the error held by
 * DebtWarningViewModel. The view model is bound in init, and observeViewModel collects its state
 * flow in the screen's lifecycle scope. Each emission copies any error text into the fields and
 * calls invalidate, so the host asks onGetTemplate for a new template.
 */
package car.debtwarning

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import carscreen.BaseScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DebtWarningScreen(carContext: CarContext) : BaseScreen(carContext) {

    private val viewModel: DebtWarningViewModel = getKoin().get(DebtWarningViewModel::class, null, null)

    // Dynamic from viewmodel when we need to display error
    private var title: String? = null
    /**
     * Starts as a single space so the first template, built before any error arrives, still has
     * body text.
     */
    private var message: String = " "

    init {
        bindViewModel(viewModel)
    }

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(message)
            .setHeader(
                Header.Builder()
                    .setStartHeaderAction(Action.BACK)
                    .apply { title?.let { setTitle(it) } }
                    .build(),
            )
            .build()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.stateFlow.onEach { updateState(it) }.launchIn(lifecycleScope)
    }

    private fun updateState(state: DebtWarningViewModel.ViewState) {
        // With no error in the state, title and message keep their earlier values, but the screen
        // is still invalidated.
        state.error?.let {
            title = it.viewState.title
            message = it.viewState.message
        }

        invalidate()
    }
}
