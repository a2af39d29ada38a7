/*
 * Barcode screen entry: it binds the view model to the lifecycle, collects its state and renders
 * barcodeView inside secure, full-brightness wrappers.
 */
package app.selvovio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.rennelio.ui.SelvoVioViewModel
import app.screen.JuicyScreenScaffold
import app.screen.FullBrightnessScreen
import app.screen.SecureContent
import app.screen.ObserveLifecycle

@Composable
public fun barcodeDestination(viewModel: SelvoVioViewModel, navigateBack: () -> Unit) {
	ObserveLifecycle(viewModel)
	// initialState supplies the first frame until stateFlow emits.
	val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

	// The toolbar's leading click calls navigateBack.
	JuicyScreenScaffold(
		viewState.screenState,
		onToolbarLeadingClick = navigateBack,
	) {
		SecureContent {
			FullBrightnessScreen {
				barcodeView(viewState)
			}
		}
	}
}
