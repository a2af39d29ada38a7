/*
 * Builds the dashboard tab as one nested navigation graph. The graph holds the dashboard screen,
 * the payment, electrocard and subscription subgraphs, and the settings, support and account
 * screens those rows open. Every route is navigated on the passed appNavController, so each screen
 * pushed here lands on that same back stack. Each screen opens with a back-stack push, or through
 * its subgraph's helper, and most leave with popBackStack, which returns to whichever screen
 * pushed them. The payment sheet manager and the NFC reader are taken once and handed down to the
 * subgraphs that need them.
 */
package dashboard

import app.dorbelor.DorbeLorDestination
import app.dorbelor.addDorbeLorRoute
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.lanvezo.LanveZoExplainerDestination
import app.manageaccount.ManageAccountScreen
import androidx.navigation.compose.navigation
import app.account.ui.DashboardViewModel
import app.analytics2.Destination
import app.analytics2.NfcReader
import app.debt2.failedPaymentsGraph
import app.debt2.navigateToFailedPayments
import app.payment3.PaymentSheetManager
import app.screen.ObserveLifecycle
import evdetro.navigateToEvdeTroGraph
import minevo.electrocardsGraph
import org.koin.compose.koinInject
import payment.navigation.navigateToPaymentMethodsGraph
import payment.navigation.paymentMethodsGraph
import subscriptions2.navigateToSubscription
import subscriptions2.navigateToSubscriptionsGraph
import subscriptions2.navigateToViewSubscription
import subscriptions2.subscriptionsGraph
import app.dashboard.support.SupportDestination
import app.help.HelpViewModel
import app.privacy.PrivacySettingsDestination
import app.privacy.addPrivacySettingsDestination
import app.account.ui.SettingsViewModel
import changepassword.ui.ChangePasswordDestination
import dashboard.mapboxattribution.MapboxAttributionDestination
import dashboard.mapboxattribution.addMapboxAttributionDestination
import personalinfo.PersonalNameViewModel
import ralvilia.RalviLiaDestination
import redeemcode.RedeemCodeScreen
import referafriend.ReferAFriendDestination
import app.usermanagement.appcustomisation.CollectableAvatarsScreen

/**
 * Route of the dashboard tab's nested graph; navigating here opens the dashboard screen.
 */
const val DASHBOARD_GRAPH_ROUTE = "dashboard_graph"

/**
 * The graph's start destination. It is also the entry that the subscriptions flow's dismissal pops
 * back to. It is private, so outside code reaches the dashboard only through
 * DASHBOARD_GRAPH_ROUTE.
 */
private const val DASHBOARD_ROUTE = "dashboard"

/**
 * Navigates by the graph route rather than the screen route, so the graph's start destination
 * opens. The caller's navOptions are passed as they stand, so any back-stack rules come from them.
 */
fun NavController.navigateToDashboardGraph(navOptions: NavOptions) {
    navigate(DASHBOARD_GRAPH_ROUTE, navOptions)
}

/**
 * The dashboard tab: the dashboard screen and the flows it opens, on the root nav controller.
 */
internal fun NavGraphBuilder.dashboardGraph(
    paymentSheetHandler: PaymentSheetManager,
    nfcHandler: NfcReader,
    appNavController: NavHostController,
    onNavigateToLogin: () -> Unit,
    onOpenNotificationSettings: () -> Unit,
) {
    // Every composable and subgraph declared inside this block belongs to the nested graph and is
    // reachable by its own route.
    navigation(startDestination = DASHBOARD_ROUTE, route = DASHBOARD_GRAPH_ROUTE) {
        // The dashboard screen, registered under the graph's start route.
        composable(DASHBOARD_ROUTE) {
            // koinInject resolves the view model from the dependency graph each time this
            // destination is composed.
            val viewModel = koinInject<DashboardViewModel>()
            // Hands the view model to ObserveLifecycle together with this destination's lifecycle.
            ObserveLifecycle(viewModel)
            // collectAsState starts from initialState, so the first composition has a state to
            // draw before the flow's first emission.
            val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
            // Most callbacks push a route onto appNavController. Account switching, onboarding
            // dismissal and pull-to-refresh go to the view model instead, and the screen's next
            // state arrives through stateFlow.
            DashboardView(
                viewState = viewState,
                navigateToLogin = onNavigateToLogin,
                navigateToAvatar = { appNavController.navigate(Destination.CollectableAvatars.route) },
                navigateToSupport = { appNavController.navigate(Destination.Support.route) },
                navigateToSettings = { appNavController.navigate(Destination.Settings.route) },
                navigateToManageAccount = { appNavController.navigate(Destination.ManageAccount.route) },
                navigateToFailedPayments = { appNavController.navigateToFailedPayments() },
                navigateToPaymentMethods = { appNavController.navigateToPaymentMethodsGraph() },
                onAccountSelected = viewModel::switchAccount,
                navigateToEvdeTro = { appNavController.navigateToEvdeTroGraph() },
                navigateToElectrocards = { appNavController.navigate(Destination.MyElectrocards.route) },
                onSubscriptionsTapped = { appNavController.navigateToSubscriptionsGraph() },
                onLanveZoTapped = { appNavController.navigate(Destination.LanveZoExplainer.route) },
                onRedeemACodeTapped = { appNavController.navigate(Destination.RedeemCode.route) },
                onReferAFriendTapped = { appNavController.navigate(Destination.ReferAFriend.route) },
                onOnboardingProgressDismissed = viewModel::completeOnboarding,
                onPullToRefresh = { viewModel.refreshAccount() },
            )
        }
        // The failed-payments and payment-methods subgraphs share the same payment sheet manager.
        failedPaymentsGraph(appNavController, paymentSheetHandler)
        paymentMethodsGraph(appNavController, paymentSheetHandler)
        // Backing out of an electrocard screen pops one entry. The NFC reader is passed in for the
        // card flows.
        electrocardsGraph(
            navigateBack = { appNavController.popBackStack() },
            navHostController = appNavController,
            nfcHandler = nfcHandler,
        )
        // dismissFlow pops back to the dashboard with inclusive false, so the dashboard stays
        // while every subscription screen above it leaves in one step. navigateBack drops only the
        // top entry.
        subscriptionsGraph(
            dismissFlow = { appNavController.popBackStack(DASHBOARD_ROUTE, inclusive = false) },
            navigateBack = { appNavController.popBackStack() },
            navigateToViewSubscriptionOffer = appNavController::navigateToSubscription,
            navigateToViewSubscription = appNavController::navigateToViewSubscription,
            navigateToResolveDebt = { appNavController.navigateToFailedPayments() },
        )
        // Settings, account management and support: the dashboard's rows and what they open.
        composable(Destination.RalviLia.route) {
            // The RalviLia screen, opened from the manage-account screen.
            RalviLiaDestination(viewModel = koinInject<PersonalNameViewModel>(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.Settings.route) {
            // Privacy settings and DorbeLor open through their own helpers on appNavController.
            // Notification settings go to the caller's callback rather than a route.
            SettingsDestination(
                viewModel = koinInject<SettingsViewModel>(),
                navigateBack = { appNavController.popBackStack() },
                navigateToPrivacySettings = { appNavController.addPrivacySettingsDestination() },
                onOpenNotificationSettings = onOpenNotificationSettings,
                navigateToDorbeLor = appNavController::addDorbeLorRoute,
            )
        }
        // koinInject without a type argument infers the view model from the parameter type of
        // DorbeLorDestination.
        composable(Destination.DorbeLor.route) {
            DorbeLorDestination(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        // Support opens the Mapbox attribution screen on the same back stack.
        composable(Destination.Support.route) {
            SupportDestination(
                viewModel = koinInject<HelpViewModel>(),
                navigateToMapboxAttribution = { appNavController.addMapboxAttributionDestination() },
                navigateBack = { appNavController.popBackStack() },
            )
        }
        composable(Destination.MapboxAttribution.route) {
            MapboxAttributionDestination(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.RedeemCode.route) {
            RedeemCodeScreen(redeemCodeViewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.ChangePassword.route) {
            ChangePasswordDestination(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.PrivacySettings.route) {
            // Both onBack and onExit pop a single entry, so both leave privacy settings for the
            // screen beneath.
            PrivacySettingsDestination(
                viewModel = koinInject(),
                onBack = { appNavController.popBackStack() },
                onExit = { appNavController.popBackStack() },
            )
        }
        composable(Destination.ReferAFriend.route) {
            ReferAFriendDestination(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.LanveZoExplainer.route) {
            LanveZoExplainerDestination(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.CollectableAvatars.route) {
            CollectableAvatarsScreen(viewModel = koinInject(), navigateBack = { appNavController.popBackStack() })
        }
        composable(Destination.ManageAccount.route) {
            // The manage-account screen reaches failed payments and payment methods through the
            // same helpers the dashboard uses, so both paths push identical destinations.
            ManageAccountScreen(
                viewModel = koinInject(),
                navigateBack = { appNavController.popBackStack() },
                navigateToRalviLia = { appNavController.navigate(Destination.RalviLia.route) },
                navigateToFailedPayments = { appNavController.navigateToFailedPayments() },
                navigateToPaymentMethods = { appNavController.navigateToPaymentMethodsGraph() },
                navigateToChangePassword = { appNavController.navigate(Destination.ChangePassword.route) },
            )
        }
    }
}
