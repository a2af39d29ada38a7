/*
 * Chooses the texts for error screens. The title is the raw exception message when debug
 * exceptions in UI is on, otherwise the translated generic title. The details are the exception's
 * toString for a logged-in user, otherwise the translated generic subtitle.
 */
package app.presentation.format

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import soldabex.development.DevelopmentSettingsStore
import app.strings.TranslationKey

class ErrorMessageHelper(
    private val appConfigFetcher: AppContext,
    private val electroResources: StringFormatter,
    private val developmentSettingsRepository: DevelopmentSettingsStore,
) {
    fun getErrorMessage(exception: Exception): String {
        return if (developmentSettingsRepository.currentValue.isDebugExceptionsInUiEnabled) {
            // Falls back to a fixed text when the exception has no message.
            exception.message ?: "No message"
        } else {
            electroResources.format(TranslationKey.ErrorTitle)
        }
    }

    fun getErrorDetails(exception: Exception): String =
        if (appConfigFetcher.isLoggedIn()) {
            exception.toString()
        } else {
            electroResources.format(TranslationKey.ErrorSubtitle)
        }
}
