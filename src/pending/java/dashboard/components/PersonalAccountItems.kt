/*
 * Lays out the personal account section as a column. The vouchers-and-credit view is always shown,
 * while the subscriptions and LanveZo views appear only when their items in PersonalState are
 * non-null. Taps go straight to the caller's callbacks, except subscription taps, which first pass
 * through a private helper.
 */
package dashboard.components

import A1.h_2
import Dg.AccountItemsState.PersonalState
import I0.Alignment
import Q.Arrangement
import Q.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import belsarel.RemoveDiscountsWidgetTask
import bo.itemSpacing

@Composable
fun PersonalAccountItems(
    viewState: PersonalState,
    onSubscriptionsTapped: () -> Unit,
    onLanveZoTapped: () -> Unit,
    onRedeemACodeTapped: () -> Unit,
    onReferAFriendTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.a.n(itemSpacing(h_2.x)),
                horizontalAlignment = Alignment.a.k()
        ) {

        // Drawn first, above the optional items, and built from three fields of the state plus the
        // redeem and refer callbacks.
        DashboardVouchersAndCreditView(
                creditsModel = viewState.vouchersAndCreditItem,
                accountSwitcherState = viewState.accountSwitcherItem,
                onRedeemACodeTapped = onRedeemACodeTapped,
                referAFriendState = viewState.referAFriendItem,
                onReferAFriendTapped = onReferAFriendTapped,
        )
        // A null subscriptionsItem skips the view entirely, so no empty slot or spacing is added
        // for it.
        viewState.subscriptionsItem?.let {
            SubscriptionsView(
                    viewState = it,
                    onMoreInfoClick = { onSubscriptionsClick(onSubscriptionsTapped) }
            )
        }
        viewState.lanveZoItem?.let {
            LanveZoView(
                    viewState = it,
                    onMoreInfoClick = onLanveZoTapped,
            )
        }
    }
}

/**
 * Runs on each subscriptions tap; the tracking call happens first, so the caller's callback fires
 * only after it returns.
 */
private fun onSubscriptionsClick(
    onSubscriptionsClick: () -> Unit,
) {
    // Tracks the tap before forwarding it
    RemoveDiscountsWidgetTask.getInstance().trackSubscriptionsTapped()
    onSubscriptionsClick()
}
