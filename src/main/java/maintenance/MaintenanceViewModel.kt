/*
 * Supplies the fixed, translated title and subtitle for the maintenance screen by formatting
 * translation keys into a single view state.
 */
package maintenance

import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider

class MaintenanceViewModel(
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<MaintenanceViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val title: String,
        val subtitle: String
    ) : BaseStateViewModel.ViewState

    /**
     * Both strings are formatted once, when the initial state is built, and nothing in this class
     * changes the state afterwards.
     */
    override fun createInitialState() = ViewState(
        title = electroResources.format(TranslationKey.MaintenanceErrorTitle),
        subtitle = electroResources.format(TranslationKey.MaintenanceErrorSubtitle),
    )
}
