/*
 * Builds the fixed content of the update screen: three translated strings plus a store URL chosen
 * from the platform reported by appConfigFetcher. Every value is set once in createInitialState,
 * and nothing in this class changes it afterwards.
 */
package app.update

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.analytics2.isAndroidPlatform
import app.analytics2.isIosPlatform
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider

class UpdateViewModel(
    private val appConfigFetcher: AppContext,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<UpdateViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val title: String,
        val text: String,
        val buttonText: String,
        val updateURL: String,
    ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState = ViewState(
        title = electroResources.format(TranslationKey.UpdateTitle),
        text = electroResources.format(TranslationKey.UpdateText),
        buttonText = electroResources.format(TranslationKey.UpdateButtonText),
        updateURL = when {
            appConfigFetcher.getPlatform().isIosPlatform() -> "https://apps.apple.com/app/idYOUR_APP_STORE_ID"
            appConfigFetcher.getPlatform().isAndroidPlatform() -> "market://details?id=YOUR_PLAY_STORE_ID"
            else -> "" // other platforms unsupported
        }
    )
}
