/*
 * Builds a car settings list screen with a version row that cannot be pressed and rows that open a
 * filter menu, map style, account or sign-in, and developer options. Auth state comes from
 * UserAuthPresenter's stateFlow, which onStart collects. applyViewState stores each state in
 * userAuthed and calls invalidate, so the host asks onGetTemplate for a fresh list. The rows use
 * navigator routes or DeveloperActions when pressed.
 */
package devoptions

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.analytics2.AppContext
import carscreen.BaseScreen
import app.developer.DeveloperActions
import app.resources.Icons
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.ui.actionRow
import app.ui.createCarIcon
import app.ui.toItemList
import app.util2.isAutomotive
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DevOptionsScreen(carContext: CarContext) : BaseScreen(carContext) {

    /**
     * Each dependency is fetched from Koin when the screen is constructed, so all three must
     * already be registered there.
     */
    private val userAuthPresenter: UserAuthPresenter = getKoin().get()
    private val featureSettings: AppContext = getKoin().get()
    private val developerActions: DeveloperActions = getKoin().get()
    /**
     * Starts false, so until the first state arrives, pressing the account row leads to a sign-in
     * screen.
     */
    private var userAuthed = false

    /**
     * Holds the running collection of the presenter's state so onStart can cancel it before it
     * starts another.
     */
    private var stateJob: Job? = null

    init {
        bindViewModel(userAuthPresenter)
    }

    private fun applyViewState(viewState: UserAuthPresenter.ViewState) {
        this.userAuthed = viewState.isUserAuthed

        // Makes the host call onGetTemplate again, although the built list itself never reads
        // userAuthed; only openAccount does, at press time.
        invalidate()
    }

    private fun developerOptionsRow(): Row {
        val rowBuilder = actionRow(
            title = "Developer options",
            icon = createCarIcon(carContext, Icons.developerOptionsIcon),
            canBePressed = true,
            onClick = ::openDeveloperOptions
        )
        return rowBuilder
    }

    private fun openDeveloperOptions() {
        developerActions.openDeveloperOptions()
    }

    private fun filterMenuRow(): Row {
        val rowBuilder = actionRow(
            title = carContext.getString(ResourceIds.filterMenuTitle),
            icon = createCarIcon(carContext, Drawables.filterIcon),
            canBePressed = true,
            onClick = ::openFilterMenu
        )
        return rowBuilder
    }

    private fun openFilterMenu() {
        navigator.navigate("SOLDABEX_FILTER_MENU")
    }

    private fun mapStyleRow(): Row {
        val rowBuilder = actionRow(
            title = carContext.getString(ResourceIds.mapStyleTitle),
            icon = createCarIcon(carContext, Icons.mapStyleIcon),
            canBePressed = true,
            onClick = ::openMapStyle
        )
        return rowBuilder
    }

    private fun openMapStyle() {
        navigator.navigate("SOLDABEX_MAP_STYLE")
    }

    private fun accountRow(): Row {
        val rowBuilder = actionRow(
            title = carContext.getString(ResourceIds.accountTitle),
            icon = createCarIcon(carContext, Icons.accountIcon),
            canBePressed = true,
            onClick = ::openAccount
        )
        return rowBuilder
    }

    /**
     * Chooses the target when the row is pressed. A signed-in user goes to the account screen.
     * Otherwise the route depends on carContext.isAutomotive(): true selects the embedded QR
     * sign-in, and false selects the projected sign-in.
     */
    private fun openAccount() {
        if (userAuthed) {
            navigator.navigate("SOLDABEX_ACCOUNT")
        } else {
            if (carContext.isAutomotive()) {
                navigator.navigate("SOLDABEX_LOG_IN_QR_EMBEDDED")
            } else {
                navigator.navigate("SOLDABEX_LOG_IN_PROJECTED")
            }
        }
    }

    private fun versionRow(): Row {
        // Has no onClick and canBePressed is false, so the row only shows the version title,
        // formatted with featureSettings.getAppId().
        return actionRow(
            title = carContext.getString(ResourceIds.versionTitle, featureSettings.getAppId()),
            canBePressed = false
        )
    }

    override fun onGetTemplate(): Template {
        val headerBuilder = Header.Builder()
        headerBuilder.let {
            it.setStartHeaderAction(Action.BACK)
            it.setTitle(carContext.getString(ResourceIds.settingsTitle))
        }
        // The list order here is the display order: version, filter menu, account, map style, then
        // developer options when added.
        val items = mutableListOf(
            versionRow(),
            filterMenuRow(),
            accountRow(),
            mapStyleRow()
        )
        // The developer row depends on featureSettings.isLoggedIn(), read on every template build,
        // not on the presenter's userAuthed flag.
        if (featureSettings.isLoggedIn()) {
            items.add(developerOptionsRow())
        }

        val listTemplateBuilder = ListTemplate.Builder()
        listTemplateBuilder.let {
            it.setHeader(headerBuilder.build())
            it.setLoading(false)
            it.setSingleList(items.toItemList())
        }
        return listTemplateBuilder.build()
    }

    override fun onStart() {
        super.onStart()

        // Cancelling first keeps a repeated onStart from leaving two collectors running, which
        // would apply every state twice.
        stateJob?.cancel()
        // launchIn on lifecycleScope ties the collection both to the screen's lifecycle and to
        // stateJob.
        stateJob = userAuthPresenter.stateFlow.onEach(::applyViewState).launchIn(lifecycleScope)
    }
}
