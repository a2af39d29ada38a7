/*
 * Builds error screen states for the presentation layer. createViewState turns an exception into a
 * title and details through ErrorMessageHelper and always returns the icon variant.
 * createViewStateWithIcon falls back to the generic translated title and subtitle when they are
 * omitted. Only the icon variant carries a translated Close action name.
 */
package app.errorstate

import app.analytics2.ElectroResources
import screenstate.ErrorStateWithIcon
import screenstate.ErrorStateWithoutIcon
import screenstate.ScreenState
import app.presentation.format.ErrorMessageHelper
import app.strings.TranslationKey

class ErrorViewStateCreator(
    private val electroResources: ElectroResources,
    private val errorViewStateCreatorHelper: ErrorMessageHelper
) {
    fun createViewState(exception: Exception): ScreenState.ErrorState =
        createViewStateWithIcon(
            title = errorViewStateCreatorHelper.getErrorMessage(exception),
            message = errorViewStateCreatorHelper.getErrorDetails(exception)
        )

    /**
     * Default title and message are looked up in electroResources on each call that omits them, so
     * they follow the current translations.
     */
    fun createViewStateWithIcon(
        title: String = electroResources.format(TranslationKey.ErrorTitle),
        message: String = electroResources.format(TranslationKey.ErrorSubtitle),
        withIcon: Boolean = true
    ): ScreenState.ErrorState =
        if (withIcon)
            ScreenState.ErrorState(
                ErrorStateWithIcon(
                    title = title,
                    message = message,
                    actionName = electroResources.format(TranslationKey.Close)
                )
            )
        else
            ScreenState.ErrorState(
                ErrorStateWithoutIcon(
                    title = title,
                    message = message
                )
            )
}
