package app.manageaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.account.ui.AccountMenu
import app.account.ui.AccountSettingsViewModel
import app.account.ui.DashboardState
import app.account.ui.ManageAccountItem
import app.account.ui.ManageAccountState
import app.account.ui.UiText
import app.models.CommonAlertViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.models.ScaffoldStyle
import app.screen.JuicyScreenScaffold
import dashboard.components.DashboardItemStyle
import dashboard.components.DashboardItemView
import theme.textPrimary

// The manage-account screen's call forms, joined to the state, view model and components under their own names.

/** The personal-information banner's entry. */
internal val ManageAccountState.personalInformation: DashboardState? get() = userInfo

/** The current account's menu: a personal account's rows, or a fleet driver's. */
internal val ManageAccountState.account: AccountMenu? get() = accountVariant

/** The log-out row's entry. */
internal val ManageAccountState.accountInfo: ManageAccountItem get() = logoutItem

/** The edit-name row's entry. */
internal val AccountMenu.PersonalMenu.accountName: ManageAccountItem get() = ManageAccountItem.RalviLia

/** The change-password row's entry, null where the account can set no password. */
internal val AccountMenu.PersonalMenu.passwordLabel: ManageAccountItem? get() = changePasswordItem

/** The payment-information row's entry. */
internal val AccountMenu.PersonalMenu.paymentMethods: DashboardState get() = paymentInformationItem

/** The close-account row's entry. */
internal val AccountMenu.PersonalMenu.closeAccountLabel: ManageAccountItem get() = ManageAccountItem.CloseAccount

/** Closes the open dialog. */
internal fun AccountSettingsViewModel.dismissAlert() = resetAlert()

/** The standard screen with a back button and the view model's alert. */
@Composable
internal fun JuicyScreenScaffold(
    style: ScaffoldStyle,
    onNavigateBack: () -> Unit,
    toolbarState: CommonToolbarViewState,
    alertState: CommonAlertViewState?,
    onDismissAlert: () -> Unit,
    onAlertPositive: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = when (style) {
        ScaffoldStyle.Standard -> CommonViewState.Loading
    },
    toolbarState = toolbarState,
    alertState = alertState,
    onToolbarLeadingClick = onNavigateBack,
    onAlertSecondaryClick = onDismissAlert,
    onAlertPrimaryClick = onAlertPositive,
    content = content,
)

/** A row with its entry's title, its style's trailing action and the icon tinted with [colorizeImage]. */
@Composable
internal fun DashboardItemView(
    icon: ImageVector,
    text: UiText,
    style: DashboardItemStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colorizeImage: Color = Color.textPrimary,
) = when (text) {
    is UiText.FromLabel -> DashboardItemView(
        iconVector = icon,
        state = DashboardState.Content(text.label),
        actionType = style.action,
        onClick = onClick,
        modifier = modifier,
        color = colorizeImage,
    )
}
