package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.unit.Dp
import app.account.ui.MenuState
import app.account.ui.ProfileViewState
import theme.itemSpacing

/**
 * The signed-in rows of the dashboard, in one column, for the account variant shown: a personal
 * account's debt card while a debt is unresolved (its buttons open the failed payments and the
 * payment methods), the account switcher when there are several accounts, the EV and charge-card
 * rows, then for a personal account the subscriptions and plug-and-charge tiles when present,
 * vouchers and credit, refer a friend and redeem a code; last the onboarding progress while it is
 * shown (its close button while no step is done, else a tap on the row, dismisses it).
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
    val variant = state.accountVariant
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
        (variant as? ProfileViewState.PersonalState)?.debtCard?.let {
            DebtCard(it, onCheckFailedPaymentsTapped = navigateToFailedPayments, onReviewPaymentMethodsTapped = navigateToPaymentMethods)
        }
        variant.accountSwitcherItem?.let { DashboardAccountSwitcherView(it, onAccountSelected = onAccountSelected) }
        DashboardItemView(Icons.Filled.DirectionsCar, variant.evdeTroItem, ContentAction.Success, navigateToEvdeTro)
        variant.minevoItem?.let { DashboardMinevoView(it, onClick = navigateToElectrocards) }
        if (variant is ProfileViewState.PersonalState) {
            variant.subscriptionsItem?.let { DashboardSubscriptionsView(it, onClick = onSubscriptionsTapped) }
            variant.lanveZoItem?.let { DashboardLanveZoView(it, onClick = onLanveZoTapped) }
            DashboardItemView(Icons.Filled.Redeem, variant.vouchersAndCreditItem, ContentAction.Unknown, {})
            DashboardItemView(Icons.Filled.Share, variant.referAFriendItem, ContentAction.Success, onReferAFriendTapped)
            DashboardItemView(Icons.Filled.ConfirmationNumber, variant.redeemACodeItem, ContentAction.Success, onRedeemACodeTapped)
        }
        variant.onboardingProgressItem?.let { DashboardOnboardingProgressView(it, onClick = onOnboardingProgressDismissed) }
    }
}
