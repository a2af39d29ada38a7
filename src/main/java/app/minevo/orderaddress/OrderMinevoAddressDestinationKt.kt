/*
 * Builds the order address screen from two view models, both registered for lifecycle callbacks.
 * The first fills the scaffold's screen state, toolbar and confirm button. The second drives the
 * address search form inside it, receiving every search action and field edit directly. The
 * primary button only navigates to the preview and submits nothing itself.
 */
package app.minevo.orderaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import app.account.AddressSearchViewModel
import app.analytics2.Destination
import app.screen.ObserveLifecycles
import app.screen.JuicyScreenScaffold
import ui.address.AddressViewModel

@Composable
fun OrderMinevoAddressDestination(
    orderMinevoAddressViewModel: AddressViewModel,
    addressViewModel: AddressSearchViewModel,
    navigateBack: () -> Unit,
    navigateToOrderMinevoPreview: () -> Unit
) {
    ObserveLifecycles(actionCallbackList = arrayOf(orderMinevoAddressViewModel,addressViewModel))

    // Each flow is collected with its view model's initial state, so the first composition has a
    // value before any emission arrives.
    val viewState by orderMinevoAddressViewModel.getStateFlow().collectAsState(orderMinevoAddressViewModel.getInitialState())
    val addressState by addressViewModel.getStateFlow().collectAsState(addressViewModel.getInitialState())
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarViewState = viewState.commonToolbarViewState,
        primaryButtonViewState = viewState.confirmAddressButtonState,
        onBack = navigateBack,
        onPrimaryClick = navigateToOrderMinevoPreview
    ) {
        // The controller can be null, so hiding the keyboard before fetching details is a safe
        // call that may do nothing.
        val keyboard = LocalSoftwareKeyboardController.current
        OrderMinevoAddressView(
            state = addressState,
            resetSearch = addressViewModel::clearSearchText,
            searchAddress = addressViewModel::findAddress,
            onClickFetchDetails = {
                keyboard?.hide()
                addressViewModel.fetchAddressDetails(it)
            },
            onUpdateApartmentNumber = addressViewModel::enterApartmentNumber,
            onUpdateLineOne = addressViewModel::enterAddressLine1,
            onUpdateLineTwo = addressViewModel::enterAddressLine2,
            onUpdateLineThree = addressViewModel::enterAddressLine3,
            onUpdatePostCode = addressViewModel::enterPostcode
        )
    }
}

/**
 * Opens this screen by its registered route on the current back stack.
 */
fun NavController.addDestination(){
    navigate(Destination.OrderMinevoAddress.route)
}
