package app.addvehicle

import app.forms.EvDetailsForm
import app.models.CommonSuccessViewState
import ev.vehicles.AddEVManuallyViewState
import ev.vehicles.EVOptionViewState
import ev.vehicles.ModelDateOptionsViewState
import ev.vehicles.MyEVDetails
import ev.vehicles.VehicleOption
import kotlinx.coroutines.flow.Flow
import result.Result
import result.onFailure
import vehiclerepository.VehicleRepository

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

// The manual entry's view model (AddVehicleViewModel) calls these under the names below.

/**
 * The vehicle repository declares its queries as `Flow<*>`; each is a flow of [result.Result] over a list (names
 * for makes, models and versions, [VehicleOption]s for the specs). Typed as a list of Nothing, each chain takes it
 * as the list its success handler reads.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.onFailure(action: suspend (Exception) -> Unit): Flow<Result<List<Nothing>>> =
    (this as Flow<Result<List<Nothing>>>).onFailure(action)

/** The model versions of a make and model. */
internal fun VehicleRepository.getModels(make: String, model: String) = getModels(vehicleMake = make, vehicleModel = model)

internal val AddEVManuallyViewState.makeAndModelVersion: String get() = getMakeAndModelVersion()

internal val ModelDateOptionsViewState.ModelDateOption.evDbId: Int get() = octoEvDbId

internal val VehicleOption.evDbId: Int get() = octoEvDbId

internal val VehicleOption.isAvailabilityDateMissing: Boolean get() = availabilityDateMissing

/** The success after adding an EV: its picture, texts and the button's text. */
internal fun CommonSuccessViewState(
    animationType: CommonSuccessViewState.SuccessImage,
    title: String,
    subtitle: String,
    primaryButton: String,
) = CommonSuccessViewState(image = animationType, title = title, subtitle = subtitle, primaryButtonText = primaryButton)
