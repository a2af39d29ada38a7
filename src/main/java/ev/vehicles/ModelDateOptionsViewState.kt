/*
 * Holds a titled list of model date choices and whether that list is displayed.
 */
package ev.vehicles

data class ModelDateOptionsViewState(
    val title: String,
    val modelDateOptions: List<ModelDateOption> = emptyList(),
    val isDisplayed: Boolean = false,
) {
    /**
     * Each date carries an octoEvDbId integer, and implementing Option lets it sit in the same
     * option lists as OptionItem.
     */
    data class ModelDateOption(val modelDate: String, val octoEvDbId: Int)
        : EVOptionsViewState.Option
}
