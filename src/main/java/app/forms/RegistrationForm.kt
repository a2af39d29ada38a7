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

    /** The form's current value; it is held in memory only, so there is nothing else to read. */
    fun load() = currentValue
}
