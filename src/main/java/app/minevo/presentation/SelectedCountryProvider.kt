/*
 * Streams the country picker state. It resolves the user's country code once, then maps each
 * result from the pricing stream to success, failure or loading. On success it keeps only
 * countries that are valid delivery locations and marks the one matching the code as selected. The
 * selected country is listed first, ahead of the rest sorted by name.
 */
package app.minevo.presentation

import app.plunge.data.PlungePricingStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.model.Country
import app.model.CountryPickerViewState as PickerViewState
import result.Result
import result.Results
import settingsstore.StoredStringSetting
import app.user.AddressFormState
import app.user.country
import java.util.Comparator

class SelectedCountryProvider(
    private val addressRepository: AddressFormState,
    private val countriesRepository: PlungePricingStream,
    private val userCountryKeyValueService: StoredStringSetting
) {

    fun observeSelectedCountry(): Flow<Result<PickerViewState>> {
        // The code is read once, when the flow is built, not on each emission, so later changes to
        // the address or the stored setting are not seen by this flow. The address country takes
        // precedence over the setting.
        val userCountryCode = addressRepository.country?.alpha3Code
            ?: userCountryKeyValueService.value
        return countriesRepository
            .stream
            .map { result ->
                when {
                    result.isSuccess -> {
                        val countries = result.data
                        // If no valid country has the code, selected is null and listOfNotNull
                        // drops it, so the list is just the sorted countries.
                        val selected = countries.validCountries().firstOrNull { country ->
                            country.alpha3Code == userCountryCode
                        }
                        // The user's country comes first, followed by the other valid countries sorted by name
                        val all = listOfNotNull(selected) +
                                countries
                                    .validCountries()
                                    .sortedWith(CountryComparator())
                                    .filter { it != selected }
                                    .toList()
                        Results.success(PickerViewState(selected = selected, items = all))
                    }
                    // A failure carries the stream's own error. Any result that is neither success
                    // nor error is emitted as loading.
                    result.isError -> Results.failure(result.error)
                    else -> Results.loading()
                }
            }
    }

    private fun List<Country>.validCountries() = filter { it.isValidDeliveryLocation }

    private class CountryComparator : Comparator<Country> {
        /**
         * Orders countries by name in natural order through compareValues.
         */
        override fun compare(a: Country, b: Country) = compareValues(a.name, b.name)
    }
}
