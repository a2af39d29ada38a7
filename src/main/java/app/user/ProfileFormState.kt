/*
 * Holds sign-up profile form state and replaces it with an updated copy on each field change.
 */
package app.user

import app.model.Country
import app.model.SignUpAccountDetails
import app.plunge.data.MutableStateHolder

class ProfileFormState : MutableStateHolder<SignUpAccountDetails?>() {

    private val formState = SignUpAccountDetails()

    override fun initialValue() = formState

    fun updateCountry(country: Country) {
        // The state type is nullable. Once it is null, every update keeps it null, because the
        // copy happens only through ?.
        setState(getCurrentValue()?.copy(residenceCountry = country))
    }

    fun updateFirstName(firstName: String) {
        val count = getCurrentValue()
        setState(count?.copy(firstName = firstName))
    }

    fun updateLastName(lastName: String) {
        val i = getCurrentValue()
        setState(i?.copy(lastName = lastName))
    }

}
