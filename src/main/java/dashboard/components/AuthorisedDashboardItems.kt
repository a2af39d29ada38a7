package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.unit.Dp
import app.account.ui.DashboardState
import app.account.ui.MenuItemBase
import app.account.ui.MenuState
import app.account.ui.ProfileViewState
import app.money.formatMoney
import app.torsavik.RedactableText
import dashboard.toResId
import theme.bodyRegular
import theme.iconSize
import theme.itemSpacing
import theme.textPrimary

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
            VouchersAndCreditView(variant.vouchersAndCreditItem)
            DashboardItemView(Icons.Filled.Share, variant.referAFriendItem, ContentAction.Success, onReferAFriendTapped)
            DashboardItemView(Icons.Filled.ConfirmationNumber, variant.redeemACodeItem, ContentAction.Success, onRedeemACodeTapped)
        }
        variant.onboardingProgressItem?.let { DashboardOnboardingProgressView(it, onClick = onOnboardingProgressDismissed) }
    }
}

/**
 * The vouchers and credit row: its title, and once loaded the account's credit balance at its end
 * (none when the balance could not be read). It leads nowhere.
 */
@Composable
private fun VouchersAndCreditView(state: DashboardState) {
    val loaded = state as? DashboardState.Loaded
    val credit = (loaded?.item as? MenuItemBase.VouchersAndCredit)?.credit
    DashboardContentfulItem(actionType = ContentAction.Unknown, redacted = state is DashboardState.Loading) {
        Icon(imageVector = Icons.Filled.Redeem, contentDescription = null, modifier = Modifier.size(Dp.iconSize), tint = Color.textPrimary)
        RedactableText(
            text = loaded?.let { stringResource(it.item.title.toResId()) } ?: "",
            redact = state is DashboardState.Loading,
            modifier = Modifier.weight(1.0f),
            contentColor = Color.textPrimary,
            style = TextStyle.bodyRegular,
            maxLines = 1,
        )
        credit?.let { Text(text = it.formatMoney(), color = Color.textPrimary, style = TextStyle.bodyRegular) }
    }
}
