/*
 * Adds a nested navigation graph of three subscription screens to the host, plus an extension that
 * enters it. The list screen is the start destination, and the two detail screens take a
 * `subscriptionId` string from their route and hand it to Koin-injected view models. All
 * navigation out of the graph goes through callbacks supplied by the caller. The literal
 * `"subscriptions_graph"` must match between the graph's route and `navigateToSubscriptionsGraph`.
 */
package subscriptions2

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.analytics2.Destination
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import subscription.cancel.SubscribeViewModel
import subscription.cancel.SubscriptionCancelViewModel
import subscription.cancel.SubscriptionsViewModel

fun NavController.navigateToSubscriptionsGraph(
    navOptions: NavOptions = navOptions {},
) {
  // This route string must equal the `route` given to `navigation` in `subscriptionsGraph`, or the
  // controller cannot resolve the destination.
  navigate("subscriptions_graph", navOptions)
}

fun NavGraphBuilder.subscriptionsGraph(
    dismissFlow: () -> Unit,
    navigateBack: () -> Unit,
    navigateToViewSubscriptionOffer: (String) -> Unit,
    navigateToViewSubscription: (String) -> Unit,
    navigateToResolveDebt: () -> Unit,
) {
  navigation(
      startDestination = Destination.Subscriptions.route,
      route = "subscriptions_graph") {
        // Back on the start screen calls `dismissFlow`, so it leaves the whole flow instead of
        // popping one entry.
        composable(route = Destination.Subscriptions.route) {
          val viewModel = koinInject<SubscriptionsViewModel>()
          SubscriptionsDestination(
              viewModel = viewModel,
              navigateBack = dismissFlow,
              navigateToViewSubscriptionOffer = navigateToViewSubscriptionOffer,
              navigateToViewSubscription = navigateToViewSubscription,
          )
        }

        // A route such as `"<offer route>/abc123"` matches this pattern, and `subscriptionId` is
        // bound to `"abc123"`.
        composable(
            route = "${Destination.ViewSubscriptionOffer.route}/{subscriptionId}",
            arguments = listOf(navArgument("subscriptionId") { type = NavType.StringType })) { backStackEntry ->
              // Koin parameters carrying the subscription id taken from the route.
              val parameters = remember(backStackEntry) {
                {
                  // The id is read from the entry's arguments only when Koin invokes this lambda.
                  // Remembering it per back stack entry keeps the same parameter definition across
                  // recompositions.
                  parametersOf(backStackEntry.arguments!!.getString(
                    "subscriptionId",)!!)
                }
              }
              // The offer screen's failed-payments action is sent to the caller's debt-resolution
              // callback.
              val viewModel = koinInject<SubscribeViewModel>(parameters = parameters)
              ViewSubscriptionOfferDestination(
                  viewModel = viewModel,
                  navigateToFailedPayments = navigateToResolveDebt,
                  navigateBack = navigateBack)
            }

        composable(
            route = "${Destination.ViewSubscription.route}/{subscriptionId}",
            arguments = listOf(navArgument("subscriptionId") { type = NavType.StringType })) { backStackEntry ->
              // Koin parameters carrying the subscription id taken from the route.
              val parameters = remember(backStackEntry) {
                {
                  parametersOf(backStackEntry.arguments!!.getString(
                    "subscriptionId",)!!)
                }
              }
              // Same pattern as the offer route, but this injects the cancellation view model for
              // the subscription.
              val viewModel = koinInject<SubscriptionCancelViewModel>(parameters = parameters)
              ViewSubscriptionDestination(viewModel = viewModel, navigateBack = navigateBack)
            }
      }
}
