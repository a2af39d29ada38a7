/*
 * Shows the car login prompt and leaves it once the user is authenticated. The view model comes
 * from Koin and is bound at construction, and observeViewModel collects its state in the lifecycle
 * scope. render either pops this screen when isUserAuthed is true, or copies the title, subtitle
 * and loading flag into fields and calls invalidate. onGetTemplate then builds a MessageTemplate
 * from those fields.
 */
package app.car.home

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import carscreen.BaseScreen
import app.carui.ActionBuilder
import app.resources2.Drawables
import screenstate.isLoading
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.get

class HomeScreen(carContext: CarContext) : BaseScreen(carContext) {

    private val viewModel: AuthStateViewModel = get()

    /**
     * Starts true so that a template built before any state arrives shows a spinner rather than
     * the login action.
     */
    private var showAuthed: Boolean = true
    private var headerTitle: String = " "
    private var messageText: String = " "

    init {
        bindViewModel(viewModel)
    }

    private fun render(state: AuthStateViewModel.ViewState){
        if (state.isUserAuthed){
            // Leaves the screen instead of redrawing it, so the fields are not updated on this
            // path.
            screenManager.pop()
        }else{
            // A Loading state shows the spinner, and any other state shows the login action in
            // onGetTemplate.
            showAuthed = state.screenState.isLoading()
            headerTitle = state.title

            messageText = state.subtitle

            // Asks the host to call onGetTemplate again, which is the only place the updated
            // fields are read.
            invalidate()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.stateFlow
            .onEach { render(it) }
            .launchIn(lifecycleScope)
    }

    override fun onGetTemplate(): Template {
        val template = MessageTemplate.Builder(messageText)

        val header = Header.Builder()
            .setStartHeaderAction(Action.BACK)
            .setTitle(headerTitle)
            .build()

        template.setHeader(header)

        if (showAuthed) {
            template.setLoading(true)
        } else {
            template.addAction(ActionBuilder.createAction(carContext, Drawables.login))
        }

        return template.build()
    }
}
