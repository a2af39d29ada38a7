/*
 * Builds CommonViewState.Error values in three ways. One takes an exception and gets its texts
 * from ErrorMessageHelper. One takes texts given by the caller. The last uses the translated
 * generic title and subtitle.
 */
package app.presentation.format

import app.analytics2.StringFormatter
import app.models.CommonErrorViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import navigation.ErrorType

class ErrorViewStateFactory(
    private val electroResources: StringFormatter,
    private val errorViewStateCreatorHelper: ErrorMessageHelper,
) {
    fun getErrorMessage(exception: Exception) =
        errorViewStateCreatorHelper.getErrorMessage(exception)

    /**
     * The error type here is always GENERIC. The title follows the debug setting and the subtitle
     * follows the login state, both through the helper.
     */
    fun createErrorState(exception: Exception, buttonText: String? = null) =
        CommonViewState.Error(
            commonErrorViewState = CommonErrorViewState(
                title = getErrorMessage(exception),
                subtitle = errorViewStateCreatorHelper.getErrorDetails(exception),
                errorType = ErrorType.GENERIC,
                buttonText = buttonText,
            )
        )

    /**
     * Nothing is translated here. The subtitle defaults to empty and the type to GENERIC.
     */
    fun createErrorStateWith(
        title: String,
        subtitle: String = "",
        errorType: ErrorType = ErrorType.GENERIC,
        buttonText: String? = null,
    ) =
        CommonViewState.Error(
            commonErrorViewState = CommonErrorViewState(
                title = title,
                subtitle = subtitle,
                errorType = errorType,
                buttonText = buttonText,
            )
        )

    /**
     * Leaves errorType out, so CommonErrorViewState's own default applies. Neither text depends on
     * the debug setting or the login state.
     */
    fun createGenericErrorState(buttonText: String? = null) =
        CommonViewState.Error(
            commonErrorViewState = CommonErrorViewState(
                title = electroResources.format(TranslationKey.ErrorTitle),
                subtitle = electroResources.format(TranslationKey.ErrorSubtitle),
                buttonText = buttonText,
            )
        )
}
