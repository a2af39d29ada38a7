/*
 * Hosts the login flow as a Compose navigation graph: LoginNavHost creates a NavController, starts
 * at the given destination's route, and registers six screens through buildLoginGraph. Each screen
 * gets its view model from Koin and receives navigation callbacks. Moves inside the flow go
 * through the shared navController, while going to email login, going to sign-up or dismissing is
 * left to the caller's lambdas. Back actions pop the back stack, so they return to whichever
 * screen pushed the current one.
 */
package login

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics2.Destination
import app.login.LoginEmailViewModel
import app.login.LoginPasswordViewModel
import app.login.LoginViewModel
import app.auth22.LoginViewModel as MagicLinkSentViewModel
import app.login.SignUpViewModel
import login.email.ui.LoginWithEmailDestination
import app.login.MagicLinkViewModel
import app.login.signin.SignInDestination
import app.login.ui.LoginEmailIssuesDestination
import app.login.ui.LoginWithPasswordContent
import app.login.ui.MagicLinkDestination
import app.login.ui.PasswordIssuesScreen
import app.login.ui.navigateLoginWithPassword
import app.login.ui.navigateToLoginEmailIssues
import app.login.ui.navigateToMagicLinkSent
import app.login.ui.navigateToPasswordIssues
import app.util.onMainThread
import org.koin.compose.koinInject

/**
 * Login navigation
 */
@Composable
fun LoginNavHost(
    navigateToLoginWithEmail: () -> Unit,
    navigateToSignUp: () -> Unit,
    onDismiss: () -> Unit,
    startDestination: Destination = Destination.LoginWithEmail,
) {
    // Remembered so the same controller, and its back stack, is kept across recompositions; it is
    // also handed to the graph so every in-flow callback drives this host.
    val navController = rememberNavController()

    // The start route must match one of the routes registered in buildLoginGraph, otherwise the
    // host has no screen to show first.
    NavHost(
        navController = navController,
        startDestination = startDestination.route,
    ) {
        // The three caller lambdas are passed through unchanged, so screens that use them leave
        // this graph rather than navigating within it.
        buildLoginGraph(
            navigateToLoginWithEmail = navigateToLoginWithEmail,
            navigateToSignUp = navigateToSignUp,
            onDismiss = onDismiss,
            navController = navController,
        )
    }
}

private fun NavGraphBuilder.buildLoginGraph(
    navigateToLoginWithEmail: () -> Unit,
    navigateToSignUp: () -> Unit,
    onDismiss: () -> Unit,
    navController: NavHostController,
) {
    // Sign in screen
    composable(route = Destination.SignIn.route) {
        // The sign-in screen never touches navController; all its exits are the caller's
        // callbacks.
        val viewModel = koinInject<SignUpViewModel>()

        SignInDestination(
            viewModel = viewModel,
            navigateToLoginWithEmail = navigateToLoginWithEmail,
            navigateToSignUp = navigateToSignUp,
            onDismiss = onDismiss,
        )
    }

    // Login with email
    composable(route = Destination.LoginWithEmail.route) {
        val viewModel = koinInject<LoginViewModel>()

        // Only this callback is wrapped in onMainThread; the other screens call navController
        // directly.
        LoginWithEmailDestination(
            viewModel = viewModel,
            navigateToMagicLinkSent = onMainThread { navController.navigateToMagicLinkSent() },
            onDismiss = onDismiss,
        )
    }

    // Magic link sent
    composable(route = Destination.LoginMagicLink.route) {
        // The imported alias is used here.
        val viewModel = koinInject<MagicLinkSentViewModel>()

        // Returning to email login pops this entry instead of pushing a new one, so the email
        // screen below it is reused.
        MagicLinkDestination(
            viewModel = viewModel,
            navigateToLoginWithEmail = { navController.popBackStack() },
            navigateToLoginWithPassword = { navController.navigateLoginWithPassword() },
            navigateToEmailIssues = { navController.navigateToLoginEmailIssues() },
            onDismiss = onDismiss,
        )
    }

    // Login with password
    composable(route = Destination.LoginWithPassword.route) {
        val viewModel = koinInject<LoginPasswordViewModel>()

        // Besides going back, this screen can branch to either issues screen.
        LoginWithPasswordContent(
            viewModel = viewModel,
            navigateBack = { navController.popBackStack() },
            navigateToLoginEmailIssues = { navController.navigateToLoginEmailIssues() },
            navigateToPasswordIssues = { navController.navigateToPasswordIssues() },
            onDismiss = onDismiss,
        )
    }

    // Login email issues
    composable(route = Destination.LoginEmailIssues.route) {
        val viewModel = koinInject<LoginEmailViewModel>()

        // Unlike the earlier screens, no onDismiss is passed, so leaving happens only by going
        // back or on to password login.
        LoginEmailIssuesDestination(
            viewModel = viewModel,
            navigateToLoginWithPassword = { navController.navigateLoginWithPassword() },
            navigateBack = { navController.popBackStack() },
        )
    }

    // Password issues
    composable(route = Destination.PasswordIssues.route) {
        val viewModel = koinInject<MagicLinkViewModel>()

        // From here the only forward move is to email issues; otherwise the user goes back.
        PasswordIssuesScreen(
            viewModel = viewModel,
            navigateBack = { navController.popBackStack() },
            navigateToLoginEmailIssues = { navController.navigateToLoginEmailIssues() },
        )
    }
}
