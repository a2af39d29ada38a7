package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.account.ui.MenuState
import theme.itemSpacing

/**
 * The signed-in rows of the dashboard, in one column, for the account variant shown.
 */
@Composable
fun AuthorisedDashboardItems(
    state: MenuState.Authorised,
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
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
    }
}
