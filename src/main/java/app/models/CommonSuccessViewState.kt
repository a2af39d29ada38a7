/*
 * Describes success content: an optional image or animation, an optional title, a required
 * subtitle and a primary button with an optional secondary one. A second constructor takes plain
 * button labels and wraps each in a CommonButtonViewState with that class's defaults.
 */
package app.models

import navigation.AnimationType

data class CommonSuccessViewState(
    val image: SuccessImage? = null,
    val animationType: AnimationType? = null,
    val title: String? = null,
    val subtitle: String,
    val primaryButton: CommonButtonViewState,
    val secondaryButton: CommonButtonViewState? = null
) {
    /**
     * For example, primaryButtonText "Done" with secondaryButtonText null gives primaryButton
     * CommonButtonViewState("Done") and secondaryButton null.
     */
    constructor(
        image: SuccessImage? = null,
        animationType: AnimationType? = null,
        title: String? = null,
        subtitle: String,
        primaryButtonText: String,
        secondaryButtonText: String? = null
    ) :
            this(
                image, animationType, title, subtitle,
                CommonButtonViewState(primaryButtonText),
                secondaryButtonText?.run { CommonButtonViewState(this) }
            )

    /**
     * An enumeration specifying the different success types.
     */
    enum class SuccessImage {
        ADD_EV, ADD_PHOTO, MINEVO_INFO, MINEVO_ORDER, REPORT_AN_ISSUE, SIGN_UP, RESET_PASSWORD
    }
}
