/*
 * Shows a screen that lists offers from the view model and can open a bottom sheet that runs a
 * subscriptions navigation flow. Offers load once on first composition. The UI state is collected
 * with the lifecycle and passed to IssueReport. Choosing an offer records it in the view model and
 * then closes the screen. A subscription click sets a local flag that controls the sheet. Inside
 * the sheet, one NavController drives both the subscriptions graph and the failed-payments graph.
 */
package almetia

import app.debt2.navigateToFailedPayments
import app.debt2.failedPaymentsGraph
import app.payment3.PaymentSheetManager
import org.koin.compose.koinInject
import app.models.CommonToolbarViewState
import app.resources2.ResourceIds
import app.screen.JuicyScreenScaffold
import theme.sheetBackground
import app.ui.components.ElectroModalBottomSheet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import subscriptions2.subscriptionsGraph
import subscriptions2.navigateToViewSubscription
import subscriptions2.navigateToSubscription

@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlmeTiaDestination(
    viewModel: AlmeTiaViewModel,
    close: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The key is the constant true, so recomposition never restarts this effect and offers load
    // once while the destination stays in composition.
    LaunchedEffect(true) {
        viewModel.loadOffers()
    }

    // Collection pauses while the lifecycle is below STARTED, so state updates stop reaching the
    // UI in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Plain remember, so the sheet's visibility does not survive a configuration change.
    val showSubscriptionSheet = remember {
        mutableStateOf(false)
    }
    // With partial expansion skipped, the sheet has only hidden and fully expanded states.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The controller lives outside the sheet content and is shared by both graphs and every
    // navigation callback below.
    val navigation = rememberNavController()
    // Resolved from Koin and handed to the failed-payments graph for its payment handling.
    val paymentSheet = koinInject<PaymentSheetManager>()

    JuicyScreenScaffold(
        screenState = uiState.value.screenState,
        toolbarState = CommonToolbarViewState(
            title = stringResource(ResourceIds.obSelect),
        ),
        modifier = modifier.fillMaxWidth(),
    ) {
        // Selection is recorded before close() runs, so the view model has the offer before the
        // screen goes away. The subscription callback stores whatever Boolean it receives, so it
        // can open or close the sheet.
        IssueReport(
            offers = uiState.value.offers,
            webOrderLoading = viewModel.webUrl,
            onOfferClick = {
                viewModel.selectOffer(it)
                close()
            },
            onSubscriptionClick = { showSubscriptionSheet.value = it },
            showPlungePricingSection = uiState.value.showPlungePricingSection,
            showSubscriptionsSection = uiState.value.showSubscriptionsSection,
        )

        // The sheet and its NavHost are composed only while the flag is true. Clearing the flag,
        // whether by dismissing or through dismissFlow, removes them.
        if (showSubscriptionSheet.value) {
            ElectroModalBottomSheet(
                onDismissRequest = { showSubscriptionSheet.value = false },
                sheetState = sheetState,
                containerColor = Color.sheetBackground,
            ) {
                // The subscriptions flow runs in its own nav graph inside the sheet
                NavHost(navController = navigation, startDestination = "subscriptions_graph") {
                    // dismissFlow closes the whole sheet, while navigateBack pops a single entry
                    // from the sheet's back stack.
                    subscriptionsGraph(
                        dismissFlow = { showSubscriptionSheet.value = false },
                        navigateBack = { navigation.popBackStack() },
                        navigateToViewSubscriptionOffer = { offerSlug ->
                            navigation.navigateToSubscription(offerSlug)
                        },
                        navigateToViewSubscription = { offerSlug ->
                            navigation.navigateToViewSubscription(offerSlug)
                        },
                        navigateToResolveDebt = {
                            navigation.navigateToFailedPayments()
                        }
                    )
                    // Registered in the same NavHost so navigateToResolveDebt can reach the
                    // failed-payments destinations.
                    failedPaymentsGraph(navigation, paymentSheet)
                }
            }
        }
    }
}
