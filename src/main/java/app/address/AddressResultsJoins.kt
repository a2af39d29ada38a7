package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Country
import app.model.PickerViewState
import charging.locations.list.SearchItem
import charging.locations.list.SearchLocation
import kotlinx.collections.immutable.ImmutableList

/** The address search's results under the form the order flow's address form calls: a tap on a place selects it. */
@Composable
fun AddressResultsList(
    results: ImmutableList<SearchLocation>,
    modifier: Modifier = Modifier,
    onAddressSelected: (SearchItem) -> Unit,
) = AddressSearchResultsList(
    searchLocationViewStates = results, modifier = modifier,
    onLocationClick = onAddressSelected, onAddressResultClicked = onAddressSelected,
)

/** The country picker with its state under the name the order flow's country step passes it by. */
@Composable
fun CountryPicker(
    subtitle: String,
    countryPickerViewState: PickerViewState<Country>,
    onCountrySelected: (Country) -> Unit,
) = CountryPicker(subtitle = subtitle, viewState = countryPickerViewState, onCountrySelected = onCountrySelected)
