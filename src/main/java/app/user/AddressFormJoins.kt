package app.user

import app.model.AddressDetails
import app.model.Country
import kotlinx.coroutines.flow.Flow

/*
 * The address form's members under the forms the card order flow calls them by.
 */

/** The form's changes, called as a function. */
fun AddressFormState.asFlow(): Flow<AddressDetails> = asFlow

/** The form's country, read as a property. */
val AddressFormState.country: Country? get() = getCountry()

/** Replaces the whole form, with the argument named address. */
fun AddressFormState.updateAddressDetails(address: AddressDetails) = updateAddressDetails(addressDetails = address)
