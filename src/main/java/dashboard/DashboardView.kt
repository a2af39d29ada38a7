/*
 * Renders the account dashboard as a pull-to-refresh scrolling list built from one
 * DashboardViewModel.ViewState. The composable reads viewState.dashboardState and lays out rows in
 * a fixed order: a profile row, then the account items when the state is authorised, then support
 * and settings rows, then a socials footer. Every tap is passed to a callback supplied by the
 * caller, so navigation and actions happen outside this view. A local refreshing flag, owned here,
 * drives the refresh indicator while the suspend onPullToRefresh runs in a coroutine scope tied to
 * the composition.
 */
package dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.account.ui.MenuState
import app.account.ui.DashboardViewModel
import dashboard.components.AuthorisedDashboardItems
import dashboard.components.ContentAction
import dashboard.components.DashboardItemView
import dashboard.components.SocialsFooter
import dashboard.components.DashboardProfileItem
import theme.itemSpacing
import theme.screenPadding
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Settings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardView(
    viewState: DashboardViewModel.ViewState,
    navigateToLogin: () -> Unit,
    navigateToAvatar: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToManageAccount: () -> Unit,
    navigateToFailedPayments: () -> Unit,
    navigateToPaymentMethods: () -> Unit,
    onAccountSelected: (accountId: String) -> Unit,
    navigateToEvdeTro: () -> Unit,
    navigateToElectrocards: () -> Unit,
    onSubscriptionsTapped: () -> Unit,
    onLanveZoTapped: () -> Unit,
    onRedeemACodeTapped: () -> Unit,
    onReferAFriendTapped: () -> Unit,
    onOnboardingProgressDismissed: () -> Unit,
    onPullToRefresh: suspend () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Coroutines launched from this scope are cancelled when DashboardView leaves the composition,
    // which also cancels an in-flight refresh.
    val scope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    // The flag is remembered across recompositions rather than read from viewState, so the
    // indicator only reflects refreshes started by the pull gesture here.
    var refreshing by remember { mutableStateOf(false) }

    // The flag is set to true before the coroutine starts, so the indicator appears at once
    // instead of waiting for the launched work to be dispatched.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            refreshing = true
            scope.launch {
                onPullToRefresh()
                // The flag is cleared only after the suspend call returns, so the indicator stays
                // visible for the whole refresh.
                refreshing = false
            }
        },
        modifier = modifier,
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The content description lets accessibility services and UI tests find this list by that
        // text. contentPadding insets every edge by screenPadding, while spacedBy adds itemSpacing
        // only between adjacent items.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics { contentDescription = "Dashboard scroll view" },
            contentPadding = PaddingValues(Dp.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        ) {
            item {
                DashboardProfileItem(
                    viewState.dashboardState,
                    navigateToAvatar,
                    navigateToLogin,
                    navigateToManageAccount,
                )
            }
            // Account items are only shown once the user is signed in
            val authorisedState = viewState.dashboardState as? MenuState.Authorised
            // The safe cast yields null for any other MenuState, so the whole account block is
            // skipped and the list has four items instead of five.
            if (authorisedState != null) {
                item {
                    AuthorisedDashboardItems(
                        authorisedState,
                        navigateToFailedPayments,
                        navigateToPaymentMethods,
                        onAccountSelected,
                        navigateToEvdeTro,
                        navigateToElectrocards,
                        onSubscriptionsTapped,
                        onLanveZoTapped,
                        onRedeemACodeTapped,
                        onReferAFriendTapped,
                        onOnboardingProgressDismissed,
                    )
                }
            }
            item {
                DashboardItemView(
                    Icons.AutoMirrored.Filled.HelpOutline,
                    viewState.dashboardState.supportItem,
                    ContentAction.Success,
                    navigateToSupport,
                )
            }
            item {
                DashboardItemView(
                    Icons.Filled.Settings,
                    viewState.dashboardState.settingsItem,
                    ContentAction.Success,
                    navigateToSettings,
                )
            }
            // The footer's own top padding adds to the spacedBy gap, so it sits two itemSpacing
            // below the settings row. Its bottom padding likewise adds to the list's bottom
            // contentPadding.
            item {
                SocialsFooter(
                    dashboardSocialURLS = viewState.dashboardState.socialURLS,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dp.itemSpacing, bottom = Dp.screenPadding)
                )
            }
        }
    }
}
