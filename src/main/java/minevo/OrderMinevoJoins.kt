package minevo

import androidx.compose.runtime.Composable
import app.account.AddressSearchViewModel
import app.ixdano.MinevoViewModel

/* The order flow's preview step under the form the order graph calls it by. */

/** The preview step as the order graph registers it: back shows the address step again, next closes the flow. */
@Composable
internal fun OrderMinevoPreviewDestination(
    orderViewModel: MinevoViewModel,
    addressSearchViewModel: AddressSearchViewModel,
    onShowAddress: () -> Unit,
    onNext: () -> Unit,
) = orderpreview.OrderMinevoPreviewDestination(
    orderMinevoPreviewViewModel = orderViewModel, addressViewModel = addressSearchViewModel,
    navigateBack = onShowAddress, dismissFlow = onNext,
)

