/*
 * Holds one selectable account row for an account picker.
 */
package app.model

data class SelectAccountViewState(
        val address: String,
        val accountNumber: String,
        val accountId: Int,
        val selected: Boolean)
