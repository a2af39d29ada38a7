/*
 * Intro screen: a scaffold in loading state wrapping ElectroResources, which receives the
 * barcode-navigation callback.
 */
package app.selvovio

import androidx.compose.runtime.Composable
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold

@Composable
fun introDestination(navigateToRenneLioSelvoVioBarcode: () -> Unit) = JuicyScreenScaffold(CommonViewState.Loading) {
    ElectroResources(navigateToRenneLioSelvoVioBarcode = navigateToRenneLioSelvoVioBarcode)
}
