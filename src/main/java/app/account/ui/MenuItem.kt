/*
 * Each interface here stands alone, none extending another, so a type takes on only the
 * capabilities it needs.
 */
package app.account.ui

/**
 * A row of an account menu.
 */
interface MenuItem {
    val title: SettingsItemState
}

interface SubtitledMenuItem {
    val subTitle: SettingsItemState
}

interface EmptyItem {
    val subTitle: SettingsItemState
}

interface AlertableMenuItem {
    fun hasAlert(): Boolean
}

interface UrlItem {
    val url: String
}
