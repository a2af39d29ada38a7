/*
 * Holds the chosen make, model and optional model version, and joins the model and version into
 * one display label.
 */
package ev.vehicles

data class AddEVManuallyViewState(
    val make: OptionItem = OptionItem("", ""),
    val model: OptionItem = OptionItem("", ""),
    val modelVersion: OptionItem? = null,
) {
    fun getMakeAndModelVersion(): String {
        // A missing or empty version name returns the model name alone; for example, model "M1"
        // with version "V2" gives "M1 V2".
        val modelVersion = this.modelVersion?.name?.takeIf { it.isNotEmpty() } ?: return model.name
        return "${this.model.name} $modelVersion"
    }
}
