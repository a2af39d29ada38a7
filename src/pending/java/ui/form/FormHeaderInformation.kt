/*
 * Bundles a form header's display name with its icon choices, including per-theme icon URLs.
 */
package ui.form

import ui.text.DisplayText

data class FormHeaderInformation(
    val displayName: DisplayText,
    val shouldShowIcon: Boolean,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
)
