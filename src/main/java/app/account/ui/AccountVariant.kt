/*
 * Two account kinds: Personal carries a settings row, Fleets nothing.
 */
package app.account.ui

sealed interface AccountVariant {

    data class Personal(
        val dorbeLorItem: SettingsItem = SettingsItem.DorbeLor,
    ) : AccountVariant

    data object Fleets : AccountVariant
}
