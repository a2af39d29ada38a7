/*
 * Runs the delivery-country selection screen. It starts from a ViewState holding localized texts
 * and a disabled confirm button. onStart collects the selected-country flow from the provider and
 * turns its loading, failure and success results into screen state. Every change goes through
 * updateState with a with-function that copies the current ViewState. A country that arrives from
 * the flow or from a user pick is also written to addressRepository.
 */
package app.deliverycountry

import app.analytics2.StringFormatter
import app.minevo.presentation.SelectedCountryProvider
import app.model.Country
import app.model.CountryPickerViewState as PickerViewState
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.AddressFormState
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess

class CountryPickerViewModel(
        private val electroResources: StringFormatter,
        private val addressRepository: AddressFormState,
        private val getSortedDeliveryCountryPickerViewStateUseCase: SelectedCountryProvider,
        private val mobileErrorViewStateCreator: ErrorViewStateFactory,
        dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<CountryPickerViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
            val screenState: CommonViewState,
            val subtitle: String,
            val commonToolbarViewState: CommonToolbarViewState,
            val confirmCountryButtonState: CommonCallToActionViewState,
            val countryPickerViewState: PickerViewState
    ) : BaseStateViewModel.ViewState

    /** The screen's start runs the picker's start, which follows the selected country. */
    override fun onConfirm() {
        super.onConfirm()
        onStart()
    }

    override fun onStart() {
        super.onStart()
        // Each result is routed by kind: loading goes to showLoading, a failure to showError and a
        // success to showSuccess. launchIn(scope) starts the collection in the base class scope,
        // so nothing is observed until onStart runs.
        getSortedDeliveryCountryPickerViewStateUseCase.observeSelectedCountry()
                .onLoading {
                    showLoading()
                }.onFailure { error ->
                    showError(error)
                }.onSuccess { country ->
                    showSuccess(country)
                }.launchIn(scope)
    }

    override fun createInitialState(): ViewState {
        // The screen starts in Loading with no country selected. The confirm button stays disabled
        // until withSelectedCountry or a success with a non-null selection enables it.
        return ViewState(
                screenState = CommonViewState.Loading,
                subtitle = electroResources.format(TranslationKey.OrderMinevoCountryPurposeText),
                commonToolbarViewState = CommonToolbarViewState(
                        title = electroResources.format(TranslationKey.OrderMineVoCountryHeader),
                ),
                confirmCountryButtonState = CommonCallToActionViewState(
                        buttonText = electroResources.format(TranslationKey.Next),
                        enabled = false
                ),
                countryPickerViewState = PickerViewState(selected = null),
        )
    }

    fun selectCountry(country: Country) {
        // The pick goes to addressRepository as well as into the view state, the same way
        // showSuccess stores a country that the flow reports.
        addressRepository.updateCountry(country)
        updateState { currentState ->
            withSelectedCountry(country, currentState)
        }
    }

    private fun withSelectedCountry(
            country: Country,
            state: ViewState
    ): ViewState {
        // Picking any country enables the confirm button. screenState, subtitle and toolbar are
        // kept from the given state.
        return state.copy(
                confirmCountryButtonState = state.confirmCountryButtonState.copy(
                        enabled = true
                ),
                countryPickerViewState = state.countryPickerViewState.copy(
                        selected = country
                ),
        )
    }

    private fun showLoading() {
        updateState { currentState ->
            withLoadingState(currentState)
        }
    }

    private fun showSuccess(pickerState: PickerViewState) {
        updateState { currentState ->
            withCountryPickerState(pickerState, currentState)
        }
        // Only a non-null selection is written back. A success with selected = null updates the
        // picker but leaves the stored country as it was.
        pickerState.selected?.let {
            addressRepository.updateCountry(it)
        }
    }

    private fun showError(error: Exception) {
        updateState { currentState ->
            withError(error, currentState)
        }
    }

    private fun withLoadingState(state: ViewState): ViewState {
        return currentState.copy(
                screenState = CommonViewState.Empty
        )
    }

    private fun withCountryPickerState(
            pickerState: PickerViewState,
            state: ViewState
    ): ViewState {
        // The enabled flag follows the emitted selection, so a picker state with selected = null
        // disables the button even after an earlier user pick.
        return state.copy(
                screenState = CommonViewState.Loading,
                countryPickerViewState = pickerState,
                confirmCountryButtonState = state.confirmCountryButtonState.copy(
                        enabled = pickerState.selected != null
                ),
        )
    }

    private fun withError(error: Exception, state: ViewState): ViewState {
        // The factory turns the exception into a screen state. Only screenState is replaced, so
        // the subtitle, toolbar and current selection stay unchanged.
        val errorViewState = mobileErrorViewStateCreator.createErrorState(error)
        return state.copy(
                screenState = errorViewState
        )
    }
}
