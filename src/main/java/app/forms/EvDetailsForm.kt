package app.forms

import app.plunge.data.MutableStateHolder
import ev.vehicles.MyEVDetails

class EvDetailsForm: MutableStateHolder<MyEVDetails>() {

    private val evDetailsState = MyEVDetails()

    /**
     * Returns the same default MyEVDetails instance for this form each time.
     */
    override fun initialValue() = evDetailsState

    fun saveEvDetails(evDetails: MyEVDetails) {
        setState(evDetails)
    }

    /** The form's current value; it is held in memory only, so there is nothing else to read. */
    fun load() = currentValue
}
