package effects

import androidx.compose.runtime.Composable
import app.screen.ObserveLifecycle
import app.startup.AppViewModel

/**
 * Runs the account state's loads while the activity is started (AppViewModel.onConfirm on start,
 * onDismiss on stop).
 */
@Composable
internal fun AccountSideEffects(accountManager: AppViewModel) {
    ObserveLifecycle(accountManager)
}
