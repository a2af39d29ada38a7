/*
 * Registers a nested navigation graph holding an adaptive list-detail screen of receipts and a map
 * screen. The list route takes an optional integer receiptId, and a nonzero value opens that
 * receipt in the detail pane. Picking a receipt in the list pushes its id onto the same pane
 * navigator. The detail pane gets a Koin view model built with that id. navigateToWelviViaGraph
 * enters the graph by its route name.
 */
package welvivia

import androidx.activity.compose.BackHandler
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import welvivia.detail.WelviViaDetailContent as ChargingHistoryDetailContent
import app.welvivia.list.WelviViaListDestination
import welvivia.map.WelviViaScreen
import app.welvivia.WelviViaDetailViewModel as ChargingHistoryMapViewModel
import app.analytics2.Destination
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.electro.stats.UserStatsViewModel as ChargingHistoryViewModel
import app.electro.stats.ReceiptDetailsViewModel

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun NavGraphBuilder.welviViaGraph(
    navigateToLogin: () -> Unit,
    navigateToWelviViaMap: () -> Unit,
    navigateBack: () -> Unit
) {
    navigation(
        startDestination = Destination.WelviViaList.route,
        route = "charging_history_graph"
    ) {
        composable(
            "${Destination.WelviViaList.route}?receiptId={receiptId}",
            arguments = listOf(navArgument("receiptId") {
                // An Int argument lets the effect below compare the id directly with 0.
                type = NavType.IntType
                // When the query parameter is absent, the id reads as 0, which means no receipt is
                // preselected.
                defaultValue = 0
            })
        ) {
            // The navigator's destination content is the receipt id, typed Int, so the detail pane
            // can read it back.
            val navigator = rememberListDetailPaneScaffoldNavigator<Int>()

            // The default 0 matches the argument's default, so a missing key also reads as no
            // receipt.
            val receiptId = it.arguments?.getInt("receiptId", 0)
            // Keyed on receiptId and navigator, the effect runs again only when one of them
            // changes, so recomposition does not push the detail a second time. For example,
            // "?receiptId=42" opens detail 42, while no query gives 0 and does nothing.
            LaunchedEffect(receiptId, navigator) {
                if (receiptId == null || receiptId != 0) {
                    // When app is opened via deeplink to a receipt
                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, receiptId)
                }
            }

            // While the navigator has nothing to go back to, this handler is disabled and back
            // goes to the NavController.
            BackHandler(navigator.canNavigateBack()) {
                // On big screens or if the detail screen was opened via deeplink,
                // pressing back should go back to the list instead of the previous screen in the navigation graph.
                navigator.navigateBack()
            }

            ListDetailPaneScaffold(
                directive = navigator.scaffoldDirective,
                value = navigator.scaffoldValue,
                listPane = {
                    AnimatedPane {
                        // The selection callback converts the id with toInt to fit the navigator's
                        // Int content type.
                        WelviViaListDestination(
                            koinInject<ChargingHistoryViewModel>(),
                            navigateToLogin,
                            { id ->
                                navigator.navigateTo(
                                    ListDetailPaneScaffoldRole.Detail,
                                    id.toInt()
                                )
                            },
                            navigateToWelviViaMap
                        )
                    }
                },
                detailPane = {
                    AnimatedPane {
                        // Until a destination with content exists, the detail pane renders
                        // nothing.
                        navigator.currentDestination?.content?.let { selectedReceiptId ->
                            ChargingHistoryDetailContent(
                                koinInject<ReceiptDetailsViewModel>(parameters = { parametersOf(selectedReceiptId) }),
                                selectedReceiptId,
                                navigator
                            )
                        }
                    }
                }
            )
        }

        // The map screen takes a view model from Koin and exits through the caller's navigateBack.
        composable(Destination.WelviViaMap.route) {
            WelviViaScreen(
                koinInject<ChargingHistoryMapViewModel>(),
                navigateBack
            )
        }
    }
}

fun NavController.navigateToWelviViaGraph(navOptions: NavOptions) {
    // This string must match the graph route declared in welviViaGraph, or navigation will
    // not find the graph.
    navigate("charging_history_graph", navOptions)
}
