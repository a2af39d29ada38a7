package orderpreview

import androidx.navigation.NavController
import app.account.AddressSearchViewModel
import app.ixdano.MinevoViewModel
import app.model.AddressInputViewState
import app.model.PickerViewState

/*
 * The preview step under the names and forms the order graph and its views call it by.
 */

/** Opens the preview step. */
fun NavController.navigateToOrderMinevoPreview() = registerOrderMinevoPreview()

/** Sends the order: the profile's names with the address form's address. */
internal fun MinevoViewModel.orderMinevo() = fetchProfileData()

/** The flow is being closed: the view model stops its work. */
internal fun MinevoViewModel.onConfirmDismiss() = onDismiss()

/* The address's fields as the preview reads them. */
internal val <T> PickerViewState<T>.country: T? get() = selected
internal val AddressInputViewState.text: String get() = title
internal val AddressInputViewState.isError: Boolean get() = errorText.isNotBlank()
internal val AddressSearchViewModel.ViewState.addressCityTextField: AddressInputViewState get() = addressLineTwoTextField
