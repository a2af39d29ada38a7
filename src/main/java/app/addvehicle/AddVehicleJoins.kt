package app.addvehicle

import app.forms.EvDetailsForm
import ev.vehicles.EVOptionViewState
import ev.vehicles.MyEVDetails

/** The EV details the registration search saved: the form's current value. */
val EvDetailsForm.evDetailsState: MyEVDetails? get() = currentValue

/** Builds an EV option under the names the select-EV view model gives its fields. */
fun EVOptionViewState(
    modelAndVersion: String,
    modelsAvailableDates: String,
    id: String,
    isSelected: Boolean,
    connectorsText: String,
) = EVOptionViewState(modelAndVersion, modelsAvailableDates, id, isSelected, connectorsText)
