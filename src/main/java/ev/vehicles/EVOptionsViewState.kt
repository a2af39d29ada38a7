package ev.vehicles

import app.strings.TranslationKey

data class EVOptionsViewState(
    val items: List<OptionItem> = emptyList(),
    val type: OptionType = OptionType.MAKE,
    val isDisplayed: Boolean = false,
) {
    /** An entry of the option lists: an [OptionItem] (make, model, version) or a model date. */
    interface Option

    /**
     * Each option type carries the translation key used as its picker title.
     */
    enum class OptionType(val title: TranslationKey) {
        MAKE(TranslationKey.Make),
        MODEL(TranslationKey.Model),
        MODEL_VERSION(TranslationKey.ModelVersion),
        MODEL_DATE(TranslationKey.ModelDate),
    }
}
