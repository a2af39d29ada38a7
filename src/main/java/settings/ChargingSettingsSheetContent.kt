package settings

import androidx.compose.runtime.Composable
import app.rennelio.help.HelpNavHost
import app.util.onMainThread
import org.koin.compose.koinInject
import settingsdata.ChargingPreferencesActions
import settingsdata.ChargingPreferencesStore

/**
 * The sheet the control view's help button opens: the help navigator (force stop, stuck cable). Leaving help, or a
 * force stop, which answers on the view model's IO scope, closes the sheet on the main thread.
 */
@Composable
fun ChargingSettingsSheetContent(store: ChargingPreferencesStore, actions: ChargingPreferencesActions, onDismiss: () -> Unit) {
    HelpNavHost(
        helpViewModel = koinInject(),
        stuckCableViewModel = koinInject(),
        dismiss = onMainThread(onDismiss),
    )
}
