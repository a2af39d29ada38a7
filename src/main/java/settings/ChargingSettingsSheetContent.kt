package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.rennelio.help.HelpNavHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import settingsdata.ChargingPreferencesActions
import settingsdata.ChargingPreferencesStore

/**
 * The sheet the control view's help button opens: the help navigator (force stop, stuck cable). Leaving help, or a
 * force stop, which answers on the view model's IO scope, closes the sheet on the main thread.
 */
@Composable
fun ChargingSettingsSheetContent(store: ChargingPreferencesStore, actions: ChargingPreferencesActions, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    HelpNavHost(
        helpViewModel = koinInject(),
        stuckCableViewModel = koinInject(),
        dismiss = { scope.launch(Dispatchers.Main) { onDismiss() } },
    )
}
