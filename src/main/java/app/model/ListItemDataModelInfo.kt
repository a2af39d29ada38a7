/*
 * Carries one list row's display data; only id and title have no default.
 */
package app.model

data class ListItemDataModelInfo(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val isLocked: Boolean = false,
    val showChevron: Boolean = false,
    val isSelected: Boolean = false,
    val progress: Float? = null,
    val isBordered: Boolean = false,
)
