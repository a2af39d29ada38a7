package routecalculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.analytics2.Destination
import app.debt2.navigateToFailedPayments
import app.onboarding.OnboardingNavigator
import app.privacy.PrivacySettingsDestination
import app.startup.AppViewModel
import app.update.UpdateDestination
import app.util.onMainThread
import kotlinx.collections.immutable.toImmutableList
import login.LoginNavHost
import login.SignUpNavigator
import maintenance.Content
import maintenance.MaintenanceViewModel
import org.koin.compose.koinInject
import rennelio.components.AccountPicker
import ui.debtwarning.DebtWarningDestination

/**
 * The shell around the navigation host: the start gates in the order of the app's state (a forced
 * update, then maintenance, then onboarding), else the host with the overlay MainActivity chose on
 * top of it.
 */
@Composable
internal fun MainScreen(
    navController: NavHostController,
    state: AppViewModel.ViewState,
    overlay: Overlay?,
    navigateToPrivacySettings: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToSignIn: () -> Unit,
    navigateToSignUp: () -> Unit,
    selectAccount: (accountId: String) -> Unit,
    dismissOverlay: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The log-in and sign-up screens close their overlay, or open the sign-up, from their view models' IO scope.
    val closeOverlay = onMainThread(dismissOverlay)
    val openSignUp = onMainThread(navigateToSignUp)
    when {
        state.requiresUpdate -> UpdateDestination(koinInject())
        state.requiresMaintenanceMode -> Content(koinInject<MaintenanceViewModel>())
        // Onboarding hands over to the login and privacy overlays it opens.
        state.requiresOnboarding && overlay == null -> OnboardingNavigator(
            navigateToPrivacySettings = navigateToPrivacySettings,
            navigateToLogin = navigateToLogin,
        )
        else -> Box(Modifier.fillMaxSize()) {
            content()
            if (overlay != null) {
                Surface(Modifier.fillMaxSize()) {
                    when (overlay) {
                        Overlay.LOGIN, Overlay.SIGN_IN -> LoginNavHost(
                            navigateToLoginWithEmail = navigateToLogin,
                            navigateToSignUp = openSignUp,
                            onDismiss = closeOverlay,
                            startDestination = if (overlay == Overlay.SIGN_IN) Destination.SignIn else Destination.LoginWithEmail,
                        )
                        Overlay.SIGN_UP -> SignUpNavigator(onSignedUp = closeOverlay)
                        // Opened from onboarding's consent step: saving the choice ends onboarding as its Accept does.
                        Overlay.PRIVACY_SETTINGS -> PrivacySettingsDestination(
                            viewModel = koinInject(),
                            onBack = dismissOverlay,
                            onExit = navigateToLogin,
                        )
                        Overlay.DEBT_WARNING -> DebtWarningDestination(
                            viewModel = koinInject(),
                            dismiss = dismissOverlay,
                            navigateToFailedPayments = { navController.navigateToFailedPayments() },
                        )
                        Overlay.ACCOUNT_SWITCHER -> AccountPicker(
                            initialSelectedAccount = null,
                            title = state.accountPickerTitle,
                            description = state.accountPickerBody,
                            buttonTitle = state.accountPickerButtonTitle,
                            options = state.accountPickerOptions.toImmutableList(),
                            onContinue = selectAccount,
                        )
                    }
                }
            }
        }
    }
}
