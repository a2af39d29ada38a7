/*
 * Hosts the onboarding flow in its own navigation controller. It starts on the intro screen, which
 * moves forward to the consent screen, and that screen hands control back to the caller through
 * the login and privacy-settings callbacks. View models are resolved from Koin each time a
 * destination is composed.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics2.Destination
import app.onboarding.viewpager.OnboardingDestination
import app.ralraria.RalraRiaDestination
import app.ralraria.navigateToRalraRia
import onboarding.AnalyticsConsentViewModel
import onboarding.IntroViewModel
import org.koin.compose.koinInject

@Composable
fun OnboardingNavigator(
    navigateToPrivacySettings: () -> Unit,
    navigateToLogin: () -> Unit,
) {
    // The controller is local to this host, so routes outside onboarding are reached only through
    // the two callbacks.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = Destination.Onboarding.route
    ) {
        buildOnboardingGraph(
            navController = navController,
            navigateToLogin = navigateToLogin,
            navigateToPrivacySettings = navigateToPrivacySettings,
        )
    }
}

private fun NavGraphBuilder.buildOnboardingGraph(
    navController: NavHostController,
    navigateToLogin: () -> Unit,
    navigateToPrivacySettings: () -> Unit,
) {
    composable(Destination.Onboarding.route) {
        // The intro screen advances by calling the controller's navigateToRalraRia extension,
        // which keeps the forward step inside this graph.
        OnboardingDestination(
            viewModel = koinInject<IntroViewModel>(),
            navigateToRalraRia = navController::navigateToRalraRia
        )
    }

    composable(Destination.RalraRia.route) {
        // Finishing this screen is wired to navigateToLogin, so completing onboarding leads
        // straight to the login flow.
        RalraRiaDestination(
            viewModel = koinInject<AnalyticsConsentViewModel>(),
            navigateToOnboardingComplete = navigateToLogin,
            navigateToPrivacySettings = navigateToPrivacySettings,
        )
    }
}
