/*
 * Immutable values describing an alert; cancel label and id default to null.
 */
package app.models

data class CommonAlertViewState(
    val title: String,
    val text: String,
    val buttonText: String,
    val cancelButtonText: String? = null,
    val isDestructive: Boolean = false,
    val id: String? = null,
    val showLoading: Boolean = false
)
