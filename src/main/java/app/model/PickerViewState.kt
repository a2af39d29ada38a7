/*
 * Holds a picker's hint, optional selection and list of items.
 */
package app.model

data class PickerViewState<T>(
        val hint: String = "",
        val selected: T?,
        val items: List<T> = emptyList()) {
    /**
     * Set once at construction and not updated later.
     */
    val hasItems = items.isNotEmpty()
}
