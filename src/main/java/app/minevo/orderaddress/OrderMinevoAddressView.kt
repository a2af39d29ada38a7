/*
 * Renders an order address form as stateless Compose UI. Every value shown comes from the view
 * model's ViewState, and every edit goes back out through a callback, so text changes only after
 * the caller updates that state. The public entry point wraps a scrolling column around a private
 * composable. That composable lays out an optional search field and five address inputs, then
 * stacks a results list and an error panel over them in a Box. Keyboard actions share one focus
 * manager to move between or leave the inputs, and each AddressInputViewState decides visibility,
 * the required marker and error text.
 */
package app.minevo.orderaddress

import app.account.AddressSearchViewModel
import app.model.AddressInputViewState
import app.address.AddressResultsList
import charging.locations.list.SearchItem
import charging.locations.list.image
import charging.locations.list.message
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorView
import app.ui.components.JuicyTextField
import app.spark.buttons.SPIconButton
import theme.backgroundPrimary
import theme.iconPrimary
import theme.itemSpacing
import theme.screenPadding
import app.ui.utils.screenHeightFraction
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.toImmutableList

/**
 * Reads showSearchOption and showClearSearchTextOption from the state and passes them on, so
 * AddressView's default values are never used from this entry point.
 */
@Composable
fun OrderMinevoAddressView(
	addressViewStates: AddressSearchViewModel.ViewState,
	onSearchTextCleared: () -> Unit,
	onSearchTextTyped: (String) -> Unit,
	onAddressSelected: (SearchItem) -> Unit,
	onAddressAptNumberTyped: (String) -> Unit,
	onAddressTyped: (String) -> Unit,
	onAddressCityTyped: (String) -> Unit,
	onAddressRegionTyped: (String) -> Unit,
	onPostcodeTyped: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Remembered so the scroll position survives the recompositions triggered on every keystroke
	// as the state changes.
	val scrollState = rememberScrollState()
	// Padding is applied before verticalScroll, so the screen padding stays fixed around the
	// scrolling content instead of scrolling with it.
	Column(
		modifier = modifier
			.fillMaxSize()
			.padding(Dp.screenPadding)
			.navigationBarsPadding()
			.verticalScroll(scrollState)
	) {
		AddressView(
			addressViewStates = addressViewStates,
			onSearchTextCleared = onSearchTextCleared,
			onSearchTextTyped = onSearchTextTyped,
			onAddressSelected = onAddressSelected,
			onAddressAptNumberTyped = onAddressAptNumberTyped,
			onAddressTyped = onAddressTyped,
			onAddressCityTyped = onAddressCityTyped,
			onAddressRegionTyped = onAddressRegionTyped,
			onPostcodeTyped = onPostcodeTyped,
			showSearchOption = addressViewStates.showSearchOption,
			showClearSearchTextOption = addressViewStates.showClearSearchTextOption,
		)
	}
}

@Composable
private fun AddressView(
	addressViewStates: AddressSearchViewModel.ViewState,
	onSearchTextCleared: () -> Unit,
	onSearchTextTyped: (String) -> Unit,
	onAddressSelected: (SearchItem) -> Unit,
	onAddressAptNumberTyped: (String) -> Unit,
	onAddressTyped: (String) -> Unit,
	onAddressCityTyped: (String) -> Unit,
	onAddressRegionTyped: (String) -> Unit,
	onPostcodeTyped: (String) -> Unit,
	modifier: Modifier = Modifier,
	showSearchOption: Boolean = true,
	showClearSearchTextOption: Boolean = false,
) {
	// Captured by the keyboard action lambdas below, including the postcode field's own action.
	val focusManager = LocalFocusManager.current
	// Used only by the apartment number field, since the other fields build their own options to
	// set capitalization.
	val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
	// "Next" moves to the following field, "Search" just closes the keyboard
	val keyboardActions = KeyboardActions(
		onNext = { focusManager.moveFocus(FocusDirection.Next) },
		onSearch = { focusManager.clearFocus() },
	)
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
	) {
		// When false, the search field is not composed at all, but the results list and error
		// panel below can still appear if the state carries them.
		if (showSearchOption){
			SearchFieldView(
				showClearSearchTextOption = showClearSearchTextOption,
				searchField = addressViewStates.searchAddressField,
				onSearchTextTyped = onSearchTextTyped,
				onSearchTextCleared = onSearchTextCleared,
				keyboardActions = keyboardActions,
			)
		}

		// Box draws its children on top of one another. The results list and error view come after
		// the input column, so they overlay the top of the form instead of pushing it down.
		Box {
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
			) {
				// Fields appear in a fixed order: line one, apartment number, line two, line
				// three, postcode.
				AddressTextField(inputState = addressViewStates.addressLineOneTextField,
					onValueChange = onAddressTyped,
					keyboardActions = keyboardActions,
					keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words))
				AddressTextField(inputState = addressViewStates.addressAptNumberTextField,
					onValueChange = onAddressAptNumberTyped,
					keyboardActions = keyboardActions,
					keyboardOptions = keyboardOptions)
				// Edits to line two are reported through onAddressCityTyped.
				AddressTextField(inputState = addressViewStates.addressLineTwoTextField,
					onValueChange = onAddressCityTyped,
					keyboardActions = keyboardActions,
					keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words))
				AddressTextField(inputState = addressViewStates.addressLineThreeTextField,
					onValueChange = onAddressRegionTyped,
					keyboardActions = keyboardActions,
					keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words))
				// Last field: "Next" closes the keyboard instead of moving on
				AddressTextField(inputState = addressViewStates.addressPostcodeTextField,
					onValueChange = onPostcodeTyped,
					keyboardActions = KeyboardActions(onNext = { focusManager.clearFocus(force = true) }),
					keyboardOptions = KeyboardOptions(
						imeAction = ImeAction.Next,
						capitalization = KeyboardCapitalization.Characters,
					))

				// Adds trailing space equal to the navigation bar and keyboard insets, so the last
				// field can be scrolled above the keyboard.
				Spacer(modifier = Modifier.navigationBarsPadding().imePadding())
			}

			// The list is composed only when at least one result exists. toImmutableList hands it
			// an immutable copy that Compose can treat as stable.
			if (addressViewStates.searchResultsViewState.results.isNotEmpty()) {
				AddressResultsList(
					results = addressViewStates.searchResultsViewState.results.toImmutableList(),
					modifier = Modifier
						.height(if (addressViewStates.searchResultsViewState.results.isEmpty()) 4.dp else 576.dp)
						.background(Color.backgroundPrimary),
					onAddressSelected = onAddressSelected
				)
			}
			// Composed whenever the state holds an error, regardless of results. If both exist,
			// this panel is drawn over the list, at 0.4 of the screen height.
			addressViewStates.searchResultsViewState.error?.let {
				ErrorView(title = it.title,
					modifier = Modifier
						.height(screenHeightFraction(0.4f))
						.background(Color.backgroundPrimary),
					message = it.message,
					image = it.image,
					showButton = false,
				)
			}
		}
	}
}

/**
 * The displayed text is read from searchField.title, so typed characters appear only once the
 * caller writes them back into the state.
 */
@Composable
private fun SearchFieldView(
	showClearSearchTextOption: Boolean,
	searchField: AddressInputViewState,
	onSearchTextTyped: (String) -> Unit,
	onSearchTextCleared: () -> Unit,
	keyboardActions: KeyboardActions,
) {
	JuicyTextField(
		value = searchField.title,
		hint = searchField.hint,
		onValueChange = {
			onSearchTextTyped(it)
		},
		modifier = Modifier.fillMaxWidth(),
		keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
		keyboardActions = keyboardActions,
		trailingIcon =  {
			// Clear button while the search can be cleared, otherwise a plain search icon
			SPIconButton(
				imageVector = if (showClearSearchTextOption) Icons.Filled.Clear else Icons.Filled.Search,
				tint = Color.iconPrimary,
				onClick = {
					if (showClearSearchTextOption) {
						// When the clear option is off, the icon is a search glyph and tapping it
						// does nothing.
						onSearchTextCleared()
					}
				},
			)
		},
		readOnly = false,
	)
}

@Composable
private fun AddressTextField(
	inputState: AddressInputViewState,
	onValueChange: (String) -> Unit,
	keyboardActions: KeyboardActions,
	keyboardOptions: KeyboardOptions = KeyboardOptions(),
) {
	// Hidden fields emit nothing, so they take no space and cannot receive focus from Next.
	if (!inputState.isHidden) {
			JuicyTextField(
				value = inputState.title,
				hint = when (inputState.isOptional) {
					// Required fields get an asterisk appended, e.g. hint "Postcode" with
					// isOptional false shows "Postcode*". The test tag below still uses the raw
					// hint without it.
					false -> inputState.hint + "*"
					true -> inputState.hint
				},
				onValueChange = onValueChange,
				modifier = Modifier.testTag(inputState.hint).fillMaxWidth(),
				errorText = inputState.errorText,
				keyboardOptions = keyboardOptions,
				keyboardActions = keyboardActions,
				placeholder = inputState.placeholder,
			)
	}
}
