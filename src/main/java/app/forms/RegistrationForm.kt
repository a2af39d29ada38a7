package app.forms

import app.plunge.data.MutableStateHolder

class RegistrationForm: MutableStateHolder<String>() {

    private val registrationText = ""

    override fun initialValue() = registrationText

    /**
     * Stores the text as given, with no checks.
     */
    fun saveRegistration(registration: String) {
        setState(registration)
    }
}
