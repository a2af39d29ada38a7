package app.graphql3

import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.analytics2.NfcReader
import app.animation.values.NavigationBarContainer
import app.animation.values.StagingNavigationBarContainer
import app.charger.filters.mapGraph
import app.charger.filters.navigateToMap
import app.common.extensions.openNotificationSettings
import app.payment3.PaymentSheetManager
import app.startup.AppViewModel
import welvivia.welviViaGraph
import welvivia.detail.addReceiptDeepLink
import welvivia.map.navigateToWelviViaMap
import welvivia.navigateToWelviViaGraph
import co.touchlab.kermit.Logger
import dashboard.dashboardGraph
import dashboard.navigateToDashboardGraph
import evdetro.evdeTroGraph
import evdetro.navigateToEvdeTroGraph
import navigation.routes.AppLinkDestination
import telvelor.AppDestination
import telvelor.iconRes
import telvelor.labelRes

/**
 * Main navigation host that handles navigation between top-level destinations.
 *
 * Uses [NavigationSuiteScaffold] for the navigation layout. Each destination defines its own graph
 * with sub-navigation. This navigator only handles switching between top-level destinations.
 *
 * @param navController Controller of the root NavHost holding the top-level destination graphs.
 * @param viewState Current view state.
 * @param appLinkDestination A pending app link destination to handle.
 * @param appLinkDestinationHandled Callback invoked after an app link has been processed.
 * @param navigateToLogin Callback for navigating to login.
 * @param navigateToSignUp Callback for navigating to sign up.
 * @param legacyAppLinkHandler Handler for app link destinations that are deferred to legacy handling.
 */
@Composable
internal fun MainNavigator(
    navController: NavHostController,
    viewState: AppViewModel.ViewState,
    nfcHandler: NfcReader,
    stripePaymentSheetHandler: PaymentSheetManager,
    appLinkDestination: AppLinkDestination?,
    appLinkDestinationHandled: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit,
    legacyAppLinkHandler: (AppLinkDestination) -> Unit,
    modifier: Modifier = Modifier
) {
    // This second controller goes only to `mapGraph`. The dashboard graph receives the root
    // `navController` as its `appNavController`.
    val appNavController = rememberNavController()
    val appContext = LocalContext.current

    // Currently selected top-level destination
    var topLevelDestination by rememberSaveable { mutableStateOf(AppDestination.MAP) }

    // Track the nav controller back stack so the selected top-level destination follows navigation
    val appNavBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the NavHost has set its graph and the first entry exists.
    val appCurrentDestination = appNavBackStackEntry?.destination

    // Handle app link navigation
    LaunchedEffect(appLinkDestination) {
        // The effect restarts whenever `appLinkDestination` changes. A null value is only logged
        // and ignored.
        Logger.i(messageString = "Main Navigator received $appLinkDestination", tag = "ElecAppLink")
        if (appLinkDestination != null) {
            when (appLinkDestination) {
                is AppLinkDestination.Login -> {
                    navigateToLogin()
                    // Every branch reports the link as handled only after its navigation or
                    // hand-off has been issued.
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.SignUp -> {
                    navigateToSignUp()
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.Map -> {
                    // Navigate to Map destination
                    navController.navigateTo(AppDestination.MAP)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.WelviVia -> {
                    navController.navigateTo(AppDestination.CHARGING_HISTORY)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.Dashboard -> {
                    navController.navigateTo(AppDestination.DASHBOARD)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.MapLegacy1 -> {
                    // Navigate to map, then forward to the legacy handler
                    navController.navigateTo(AppDestination.MAP)

                    Logger.i(
                        messageString = "Navigator deferred to legacy handling via appLinkDestinationRepository: ${appLinkDestination}",
                        tag = "ElecAppLink"
                    )
                    legacyAppLinkHandler(appLinkDestination)

                    appLinkDestinationHandled()
                }

                is AppLinkDestination.MapLegacy2 -> {
                    navController.navigateTo(AppDestination.MAP)
                    Logger.i(
                        messageString = "Navigator deferred to legacy handling via appLinkDestinationRepository: ${appLinkDestination}",
                        tag = "ElecAppLink"
                    )
                    legacyAppLinkHandler(appLinkDestination)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.Legacy -> {
                    // Unlike the MapLegacy cases, this one does not change tabs and hands off from
                    // the current destination.
                    Logger.i(
                        messageString = "Navigator deferred to legacy handling via appLinkDestinationRepository: ${appLinkDestination}",
                        tag = "ElecAppLink"
                    )
                    legacyAppLinkHandler(appLinkDestination)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.MapLegacy3 -> {
                    navController.navigateTo(AppDestination.MAP)

                    Logger.i(
                        messageString = "Navigator deferred to legacy handling via appLinkDestinationRepository: ${appLinkDestination}",
                        tag = "ElecAppLink"
                    )
                    legacyAppLinkHandler(appLinkDestination)
                    appLinkDestinationHandled()
                }

                is AppLinkDestination.WelviViaDetail -> {
                    // `restoreState = false` opens the charging-history graph fresh instead of
                    // restoring its earlier stack, so the receipt screen added next sits on a
                    // known base.
                    navController.navigateTo(AppDestination.CHARGING_HISTORY, restoreState = false)
                    addReceiptDeepLink(
                        navController,
                        appLinkDestination.receiptId
                    )
                    appLinkDestinationHandled()
                }
            }
        }
    }

    // Update topLevelDestination whenever the navigation controller's backstack changes.
    LaunchedEffect(appCurrentDestination) {
        when {
            // The first graph found in the destination's hierarchy wins. If none match, for
            // example while the destination is still null or in a graph not listed here,
            // `topLevelDestination` keeps its previous value. These route strings must match the
            // graph routes, and "map_graph" is also the NavHost start destination.
            appCurrentDestination?.hierarchy?.any { it.route == "map_graph" } == true -> {
                topLevelDestination = AppDestination.MAP
            }

            appCurrentDestination?.hierarchy?.any { it.route == "charging_history_graph" } == true -> {
                topLevelDestination = AppDestination.CHARGING_HISTORY
            }

            appCurrentDestination?.hierarchy?.any { it.route == "dashboard_graph" } == true -> {
                topLevelDestination = AppDestination.DASHBOARD
            }
        }
    }

    NavigationSuiteScaffold(
        navigationSuiteItems = {
            // Render navigation items for each destination
            AppDestination.entries.forEach { destination ->
                val isSelected = destination == topLevelDestination

                // Items appear in AppDestination declaration order.
                item(
                    selected = isSelected,
                    onClick = {
                        if (destination != topLevelDestination) {
                            // Tapping the already selected tab does nothing, so it neither
                            // reselects nor resets that tab's stack.
                            navController.navigateTo(destination)
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(destination.iconRes(viewState.useAlternateNavIcons)),
                            contentDescription = null,
                        )
                    },
                    label = { Text(text = stringResource(destination.labelRes)) },
                    badge = if (destination == AppDestination.DASHBOARD && viewState.isRequiresDebtWarning) {
                        {
                            Badge {
                                Text(text = "!")
                            }
                        }
                    } else {
                        null
                    },
                    modifier = Modifier.semantics {
                        // The semantics block is not composable, so the label comes from
                        // `Context.getString` rather than `stringResource`.
                        contentDescription = appContext.getString(destination.labelRes)
                    }
                )
            }
        },
        navigationSuiteColors = NavigationSuiteDefaults.colors(
            navigationBarContainerColor = if (viewState.isStagingState) {
                // Staging builds get a distinct navigation bar colour.
                Color.StagingNavigationBarContainer
            } else {
                Color.NavigationBarContainer
            }
        ),
    ) {
        // Root NavHost with only top-level destination graphs
        NavHost(
            navController = navController,
            startDestination = "map_graph",
        ) {
            // Map destination graph, navigating within its own nav controller
            mapGraph(
                stripePaymentSheetHandler = stripePaymentSheetHandler,
                chargingLocationDetailNavHostController = appNavController,
                navigateToLogin = navigateToLogin,
                navigateToEvdeTro = {
                    navController.navigateToEvdeTroGraph()
                },
            )

            // Charging History destination graph
            welviViaGraph(
                navigateToLogin = navigateToLogin,
                navigateToWelviViaMap = {
                    navController.navigateToWelviViaMap()
                },
                navigateBack = {
                    navController.popBackStack()
                }
            )

            // Dashboard destination graph
            dashboardGraph(
                paymentSheetHandler = stripePaymentSheetHandler,
                nfcHandler = nfcHandler,
                appNavController = navController,
                onNavigateToLogin = navigateToLogin,
                onOpenNotificationSettings = {
                    appContext.openNotificationSettings()
                },
            )

            // My EVs, opened from the dashboard's EV row and the route planner's EV choice
            evdeTroGraph(navController)
        }
    }
}

/**
 * Navigates to a top-level destination, popping the back stack up to and including the start destination.
 */
fun NavHostController.navigateTo(currentDestination: AppDestination, restoreState: Boolean = true) {
    // A link to the map while the map is shown keeps the map's screen: a new one would race the outgoing one for the
    // charger that the link hands over next, and the outgoing one could take it away with it.
    if (currentDestination == AppDestination.MAP && currentBackStackEntry?.destination?.hierarchy?.any { it.route == "map_graph" } == true) return
    val navOptions = navOptions {
        // Popping up to and including the graph's start destination clears the whole root back
        // stack, so switching tabs never stacks graphs and Back leaves the app instead of cycling
        // through earlier tabs.
        popUpTo(this@navigateTo.graph.findStartDestination().id) {
            inclusive = true
        }
        // Together with the inclusive pop, this keeps at most one copy of the target graph on the
        // stack, even when navigating to the tab already shown.
        launchSingleTop = true
        this.restoreState = restoreState
    }
    // This `when` covers every AppDestination entry, so adding an entry forces a branch here. The
    // route checks in MainNavigator also need a matching case, or the selection will not follow
    // navigation into it.
    when (currentDestination) {
        AppDestination.MAP -> navigateToMap(navOptions)
        AppDestination.CHARGING_HISTORY -> navigateToWelviViaGraph(navOptions)
        AppDestination.DASHBOARD -> navigateToDashboardGraph(navOptions)
    }
}
