/*
 * Holds a titled, selectable option keyed by an integer, with its sockets.
 */
package app.issuereport

data class EVSEOptionViewState(
    val pk: Int,
    val title: String,
    val sockets: List<*>,
    val isSelected: Boolean
)
