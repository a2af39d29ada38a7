package app.account.ui

/**
 * A row's text: the title of a menu entry.
 */
sealed interface UiText {
    data class FromLabel(val label: MenuItem) : UiText
}
