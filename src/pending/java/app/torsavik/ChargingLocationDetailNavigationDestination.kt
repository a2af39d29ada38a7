/*
 * Shows the detail screen for one charging location and lays two modal bottom sheets over it: one
 * for ordering a minevo and one explaining pricing. The view model's view state drives everything:
 * it supplies the station for the info banners, the login flag that gates several actions, and the
 * data each sheet shows. Screen callbacks either call the view model or flip local visibility
 * flags, and each flag decides whether its sheet is composed at all. The minevo sheet holds its
 * own NavHost with the order and checkout graphs.
 */
package app.torsavik

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.R
import evterel.EvteRelDetailsViewModel
import checkout.checkoutGraph
import components.AppModalBottomSheet
import minevo.orderMinevoGraph
import g0.c_2
import k0.f_2
import kotlinx.collections.immutable.toImmutableList
import l0.o_2
import app.analytics2.Destination
import palette.electrocardSheetBackground
import palette.pricingSheetBackground
import payments.PaymentSheetHandler
import pricing.PricingExplainer
import theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChargingLocationDetailNavigationDestination(
    navHostController: NavHostController,
    stripePaymentSheetHandler: PaymentSheetHandler,
    viewModel: EvteRelDetailsViewModel,
    presentLogin: () -> Unit,
    presentRenneLio: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {
    // Until the view model's flow emits, the screen renders initialViewState, and every later
    // emission recomposes it.
    val detailViewState = viewModel.viewStates.collectAsState(viewModel.initialViewState).value
    val stationItem = detailViewState.station
    // A separate controller from navHostController drives only the minevo sheet. It is
    // remembered here, outside the sheet, so its back stack outlives each time the sheet closes.
    val navController = rememberNavController()

    // With no station the list is empty. When both station flags are true, the free-chargers
    // banner comes first and the email-reminder banner second.
    val infoBanners = buildList {
        if (stationItem != null) {
            if (stationItem.hasOnlyFreeChargers) {
                add(
                    InfoBannerViewData(
                        stringResource(R.string.free_chargers_banner),
                        listOf(AppColors.gradientStart, AppColors.gradientEnd),
                        o_2.a(c_2.c_3.a)
                    )
                )
            }
            if (stationItem.isEmailReminderOffered) {
                add(
                    InfoBannerViewData(
                        stringResource(R.string.email_reminder_banner),
                        AppColors.highlight,
                        f_2.a(c_2.b_2.a)
                    )
                )
            }
        }
    }.toImmutableList()

    // Plain remember keeps these flags only while this composable stays in composition, and
    // nothing saves them across configuration changes. Each sheet skips the half-open state and
    // opens fully.
    var instructionsVisible by remember { mutableStateOf(false) }
    val instructionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var pricingExplainerVisible by remember { mutableStateOf(false) }
    val pricingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The login check reads detailViewState from the composition that created this function, so it
    // sees the state current at that time.
    fun presentMinevoInstructions() {
        if (detailViewState.isLoggedIn) {
            instructionsVisible = true
        } else {
            presentLogin()
        }
    }

    fun presentPricingExplainer() {
        pricingExplainerVisible = true
    }

    // Box stacks the sheets, which are declared after the content, on top of the screen.
    Box {
        InfoBannerContainer(infoBanners, modifier) {
            ChargingLocationDetailScreen(
                navHostController,
                detailViewState,
                presentLogin,
                ::presentMinevoInstructions,
                ::presentPricingExplainer,
                { connectorIndex ->
                    if (detailViewState.isLoggedIn) {
                        // presentRenneLio runs only through the callback given to
                        // startCharging, never directly from here.
                        viewModel.startCharging(connectorIndex) { presentRenneLio() }
                    } else {
                        // Charging does not start for logged-out users; they are sent to login
                        // instead.
                        presentLogin()
                    }
                },
                { isFavourite ->
                    stationItem?.id?.let { viewModel.setFavourite(isFavourite, it) }
                },
                { flag, report, onSuccess ->
                    viewModel.submitReport(flag, report, onSuccess)
                },
                contentModifier
            )
        }

        if (instructionsVisible) {
            // Dismissing the sheet pops the nested back stack down to the OrderMinevo route but
            // keeps that route. Reopening the sheet therefore starts at the order screen, not
            // wherever the user left off, such as checkout.
            AppModalBottomSheet(
                onDismissRequest = {
                    instructionsVisible = false
                    navController.popBackStack(Destination.OrderMinevo.route, inclusive = false)
                },
                sheetState = instructionsSheetState,
                containerColor = Color.electrocardSheetBackground,
            ) {
                // Availability is checked on every recomposition of the sheet content. When
                // ordering is unavailable, the NavHost is not composed at all.
                if (detailViewState.isMinevoOrderingAvailable) {
                    // The start destination must name a route that one of the graphs below
                    // registers; otherwise NavHost cannot build its graph.
                    NavHost(navController, startDestination = "order_minevo_graph") {
                        // When the order flow finishes, this runs the same close-and-reset steps
                        // as a dismissal, so both exits leave the same back stack.
                        orderMinevoGraph(navController) {
                            instructionsVisible = false
                            navController.popBackStack(Destination.OrderMinevo.route, inclusive = false)
                        }
                        // Checkout is registered on the same controller, so its screens share the
                        // sheet's back stack and are popped by the reset above.
                        checkoutGraph(navController, stripePaymentSheetHandler)
                    }
                } else {
                    MinevoUnavailable()
                }
            }
        }

        // The pricing sheet closes either by dismissal or by the close callback passed to
        // PricingExplainer; both only clear the flag.
        if (pricingExplainerVisible) {
            AppModalBottomSheet(
                onDismissRequest = { pricingExplainerVisible = false },
                sheetState = pricingSheetState,
                containerColor = Color.pricingSheetBackground,
            ) {
                PricingExplainer(
                    detailViewState.hasDynamicPricing,
                    detailViewState.pricingText,
                    { pricingExplainerVisible = false }
                )
            }
        }
    }
}
