/*
 * Shows the user's name and email on a car list screen, plus a logout row, all driven by
 * ProfileViewModel's state. onCreated collects the state flow, applyState copies each state into
 * the screen's fields, and invalidate makes the host call onGetTemplate again. The logout row asks
 * the view model to log out and pops this screen once that finishes.
 */
package app.profile2

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import app.base.BaseScreen
import app.resources2.Icons
import app.resources2.ResourceIds
import app.state.LoadingChecker
import app.util.buildIcon
import app.util.buildRow
import app.util.buildSections
import app.minevo.orderaddress.getStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileScreen(carContext: CarContext): BaseScreen(carContext) {
    private val viewModel: ProfileViewModel = getKoin().get(ProfileViewModel::class, null, null)
    /**
     * Starts true, so the first template shows a loading spinner until a state says otherwise.
     */
    private var isLoading = true
    private var userName = ""
    private var userEmail = ""
    
    init { 
        observeState(viewModel) 
    }
    
    /**
     * onGetTemplate reads these fields, and the host rebuilds the template only after invalidate
     * is called.
     */
    private fun applyState( state: ProfileViewModel.ViewState) {
        isLoading = LoadingChecker.isLoading(state.screenState)
        userName = state.userName
        userEmail = state.userEmail
        invalidate()
    }
    
    override fun onGetTemplate(): Template {
        val header = Header.Builder().setStartHeaderAction(Action.BACK).setTitle(carContext.getString(ResourceIds.profile_title))
        val listBuilder = ListTemplate.Builder().setHeader(header.build())
        listBuilder.apply{
            // A ListTemplate takes either the loading flag or rows, not both, so rows are added
            // only after loading ends.
            if (isLoading) setLoading(isLoading)
            else setSingleList(buildSections(listOf(buildNameRow(), buildEmailRow(), buildLogoutRow())))
        }
        return listBuilder.build()
    }

    private fun buildNameRow() = buildRow(
        title = userName, image = buildIcon(carContext, Icons.ic_user), isClickable = false
    )
    
    private fun buildEmailRow() = buildRow(
        title = userEmail, image = buildIcon(carContext, Icons.ic_email), isClickable = false
    )
    
    /**
     * This is the only clickable row. Its handler passes the pop as a callback, so the screen is
     * left only after the logout call returns.
     */
    private fun buildLogoutRow() = buildRow(
        title = carContext.getString(ResourceIds.logout),
        image = buildIcon(carContext, Icons.ic_logout),
        isClickable = true,
        onClick = { refreshProfile(this) }
    )
    
    override fun onCreated() {
        super.onCreated()
        // launchIn ties the collection to screenScope, so it stops when that scope is cancelled.
        viewModel.getStateFlow()
            .onEach { updateState(this, it) }
            .launchIn(screenScope())
    }

    companion object {
        private fun updateState(screen: ProfileScreen, state: ProfileViewModel.ViewState) = screen.applyState(state)
        private fun refreshProfile(screen: ProfileScreen) {
            screen.viewModel.logout { performLogout(screen) }
        }
        private fun performLogout(screen: ProfileScreen) { screen.navigator.pop() }
    }
}
