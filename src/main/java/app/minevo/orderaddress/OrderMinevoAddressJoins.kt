package app.minevo.orderaddress

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.account.AddressSearchViewModel
import app.models.BaseStateViewModel
import charging.locations.list.SearchLocation
import kotlinx.coroutines.flow.Flow
import ui.address.AddressViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold

/*
 * The address step under the names and forms its destination and the order graph call it by.
 */

/** The address step as the order graph registers it. */
@Composable
fun OrderMinevoAddressScreen(
    viewModel: AddressViewModel,
    searchViewModel: AddressSearchViewModel,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) = OrderMinevoAddressDestination(
    orderMinevoAddressViewModel = viewModel, addressViewModel = searchViewModel,
    navigateBack = onBack, navigateToOrderMinevoPreview = onConfirm,
)

/** Opens the address step. */
fun NavController.navigateToOrderMinevoAddress() = addDestination()

/** The address form under the destination's names: line two is the city, line three the region. */
@JvmName("orderMinevoAddressForm")
@Composable
internal fun OrderMinevoAddressView(
    state: AddressSearchViewModel.ViewState,
    resetSearch: () -> Unit,
    searchAddress: (String) -> Unit,
    onClickFetchDetails: (SearchLocation) -> Unit,
    onUpdateApartmentNumber: (String) -> Unit,
    onUpdateLineOne: (String) -> Unit,
    onUpdateLineTwo: (String) -> Unit,
    onUpdateLineThree: (String) -> Unit,
    onUpdatePostCode: (String) -> Unit,
) = OrderMinevoAddressView(
    addressViewStates = state,
    onSearchTextCleared = resetSearch,
    onSearchTextTyped = searchAddress,
    onAddressSelected = { (it as? SearchLocation)?.let(onClickFetchDetails) },
    onAddressAptNumberTyped = onUpdateApartmentNumber,
    onAddressTyped = onUpdateLineOne,
    onAddressCityTyped = onUpdateLineTwo,
    onAddressRegionTyped = onUpdateLineThree,
    onPostcodeTyped = onUpdatePostCode,
)

/* The view models' state, and the address search's actions, under the names the destination calls. */
internal fun <S : BaseStateViewModel.ViewState> BaseStateViewModel<S>.getStateFlow(): Flow<S> = stateFlow
internal fun <S : BaseStateViewModel.ViewState> BaseStateViewModel<S>.getInitialState(): S = initialState
internal fun AddressSearchViewModel.clearSearchText() = clearSearchField()
internal fun AddressSearchViewModel.findAddress(searchText: String) = searchAddress(searchText)
internal fun AddressSearchViewModel.enterApartmentNumber(number: String) = updatePhoneNumber(number)
internal fun AddressSearchViewModel.enterAddressLine1(address: String) = updateAddressLineOne(address)
internal fun AddressSearchViewModel.enterAddressLine2(address: String) = updateAddressLineTwo(address)
internal fun AddressSearchViewModel.enterAddressLine3(address: String) = updateAddressLineThree(address)
internal fun AddressSearchViewModel.enterPostcode(postcode: String) = updatePostcode(postcode)

/** The address step's form. */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    toolbarViewState: CommonToolbarViewState,
    primaryButtonViewState: CommonCallToActionViewState,
    onBack: () -> Unit,
    onPrimaryClick: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = screenState, toolbarState = toolbarViewState, ctaState = primaryButtonViewState,
    onToolbarLeadingClick = onBack, onCtaClick = onPrimaryClick, content = content,
)

