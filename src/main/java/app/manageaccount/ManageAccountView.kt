/*
 * Renders the account management screen as one lazy list built from an
 * AccountSettingsViewModel.ViewState. The list holds a sticky section header, an optional personal
 * information banner, a logout row and, for personal accounts only, navigation rows and a danger
 * section. Personal-only rows are added when state.account casts to AccountMenu.PersonalMenu, and
 * each one is wrapped in AnimatedPersonalAccountItem. No action is handled here: each row forwards
 * its tap to one of the callbacks the caller supplies.
 */
package app.manageaccount

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ui.AccountMenu
import app.account.ui.AccountSettingsViewModel
import app.account.ui.UiText
import app.layout.horizontalPadding
import theme.dangerColor
import theme.x12
import theme.x4
import dashboard.components.DashboardItemStyle
import dashboard.components.DashboardItemView
import dashboard.components.DashboardPaymentInformation
import dashboard.components.DashboardSectionHeader
import dashboard.components.PersonalInformationBanner
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person

// Shows [content] only while [account] is a personal account.
@Composable
private fun AnimatedPersonalAccountItem(
    account: AccountMenu,
    content: @Composable (AccountMenu.PersonalMenu) -> Unit
) {
    // Only an enter transition is set, so hiding uses AnimatedVisibility's default exit. The safe
    // cast inside repeats the check so that content is only ever called with a PersonalMenu.
    AnimatedVisibility(account is AccountMenu.PersonalMenu, enter = fadeIn()) {
        (account as? AccountMenu.PersonalMenu)?.let { content(it) }
    }
}

/**
 * Opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ManageAccountView(
    viewState: AccountSettingsViewModel.ViewState,
    navigateToRalviLia: () -> Unit,
    navigateToPaymentMethods: () -> Unit,
    navigateToChangePassword: () -> Unit,
    onCloseAccount: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Content gets x12 horizontal padding, and items are spaced x4 apart.
    val contentPadding = horizontalPadding(Dp.x12)
    val arrangement = Arrangement.spacedBy(Dp.x4)

    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = arrangement
    ) {
        // This header stays pinned at the top while the list scrolls, until the next sticky header
        // pushes it off.
        stickyHeader {
            DashboardSectionHeader(viewState.updateDetailsSectionHeader)
        }

        item {
            // The banner fades out once personalInformation becomes null.
            AnimatedVisibility(
                visible = viewState.state.personalInformation != null,
                exit = fadeOut()
            ) {
                // The value is read again here, so the exiting content draws nothing once the
                // value is null.
                viewState.state.personalInformation?.let {
                    PersonalInformationBanner(it)
                }
            }
        }

        (viewState.state.account as? AccountMenu.PersonalMenu)?.let { account ->
            item {
                // This row shows the account name and navigates via navigateToRalviLia.
                AnimatedPersonalAccountItem(account) {
                    DashboardItemView(
                        Icons.Filled.Person,
                        UiText.FromLabel(account.accountName),
                        DashboardItemStyle.Navigation,
                        navigateToRalviLia
                    )
                }
            }
            item {
                AnimatedPersonalAccountItem(account) {
                    // The password row appears only when passwordLabel is non-null; otherwise the
                    // item slot stays empty.
                    account.passwordLabel?.let { label ->
                        DashboardItemView(
                            Icons.Filled.Lock,
                            UiText.FromLabel(label),
                            DashboardItemStyle.Navigation,
                            navigateToChangePassword
                        )
                    }
                }
            }

            item {
                AnimatedPersonalAccountItem(account) {
                    // This item shows the account's payment methods, and a tap goes to
                    // navigateToPaymentMethods.
                    DashboardPaymentInformation(
                        account.paymentMethods,
                        onClick = navigateToPaymentMethods
                    )
                }
            }
        }

        // The logout row is added for every account type, labelled from accountInfo and tinted
        // with the danger color.
        item {
            DashboardItemView(
                Icons.AutoMirrored.Filled.ExitToApp,
                UiText.FromLabel(viewState.state.accountInfo),
                DashboardItemStyle.Danger,
                onLogout,
                colorizeImage = Color.dangerColor
            )
        }

        (viewState.state.account as? AccountMenu.PersonalMenu)?.let { account ->
            stickyHeader {
                // This danger section header exists only for personal accounts and pins in the
                // same way as the top header.
                AnimatedPersonalAccountItem(account) {
                    DashboardSectionHeader(viewState.dangerSectionHeader)
                }
            }

            // The close-account row uses Danger styling, like the logout row, and calls
            // onCloseAccount.
            item {
                AnimatedPersonalAccountItem(account) {
                    DashboardItemView(
                        Icons.Filled.Delete,
                        UiText.FromLabel(account.closeAccountLabel),
                        DashboardItemStyle.Danger,
                        onCloseAccount,
                        colorizeImage = Color.dangerColor
                    )
                }
            }
        }
    }
}
