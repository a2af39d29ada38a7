/*
 * Turns charging-session statuses and exceptions into error view states through
 * ErrorViewStateFactory, each with an Exit button label. viewStateFor returns an error only for
 * INVALID and UNKNOWN and returns null for every other status, so callers read null as no error.
 */
package app.charging4

import app.analytics2.StringFormatter
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import charging.ChargingSessionStatus
import navigation.ErrorType

class ChargingStatusErrorMapper(
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: StringFormatter
) {

    /**
     * Uses the factory's generic error, overriding only the button label.
     */
    private fun unknownStatusState(): CommonViewState.Error {
        return mobileErrorViewStateCreator.createGenericErrorState(
            buttonText = electroResources.format(TranslationKey.CommonButtonWordExit),
        )
    }

    /**
     * INVALID gets its own no-response title and subtitle and the IAC_NO_RESPONSE error type.
     */
    private fun invalidStatusState(): CommonViewState.Error {
        return mobileErrorViewStateCreator.createErrorStateWith(
            title = electroResources.format(TranslationKey.RenneLioStatusNoResponseErrorTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioStatusNoResponseErrorSubtitle),
            errorType = ErrorType.IAC_NO_RESPONSE,
            buttonText = electroResources.format(TranslationKey.CommonButtonWordExit),
        )
    }

    fun viewStateFor(chargingSessionStatus: ChargingSessionStatus): CommonViewState.Error? {
        return when (chargingSessionStatus) {
            ChargingSessionStatus.INVALID -> {
                invalidStatusState()
            }
            ChargingSessionStatus.UNKNOWN -> {
                unknownStatusState()
            }
            else -> null
        }
    }

    /**
     * The error's content comes from the factory's handling of the exception; only the button
     * label is set here.
     */
    fun viewStateForException(exception: Exception): CommonViewState.Error {
        return mobileErrorViewStateCreator.createErrorState(
            exception = exception,
            buttonText = electroResources.format(TranslationKey.CommonButtonWordExit),
        )
    }
}
