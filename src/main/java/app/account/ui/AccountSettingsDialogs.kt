package app.account.ui

import app.analytics2.StringFormatter
import app.models.CommonAlertViewState

/**
 * The close-account alerts under the names and parameter names the manage-account view model uses.
 */
object CloseAccountDialogs {
    fun closeAccount(accountId: String, userEmail: String, electroResources: StringFormatter): CommonAlertViewState =
        app.account.ui.closeAccount(accountId, userEmail, electroResources)

    fun closeAccountConfirmation(electroResources: StringFormatter): CommonAlertViewState =
        app.account.ui.closeAccountConfirmation(electroResources)

    fun closeAccountFailed(electroResources: StringFormatter): CommonAlertViewState =
        app.account.ui.closeAccountFailed(electroResources)

    fun resolvePayment(electroResources: StringFormatter): CommonAlertViewState =
        app.account.ui.resolvePayment(electroResources)
}

/**
 * The log-out alert under the parameter name the manage-account view model uses.
 */
object SettingsMappers {
    fun buildLogoutDialog(electroResources: StringFormatter): CommonAlertViewState =
        app.account.ui.buildLogoutDialog(electroResources)
}
