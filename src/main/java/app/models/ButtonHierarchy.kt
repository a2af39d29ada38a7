package app.models

/** A button's rank on its screen: the primary action or a secondary one. */
enum class ButtonHierarchy {
    PRIMARY,
    SECONDARY,
}
