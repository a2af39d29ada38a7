/*
 * Immutable action values; enabled by default, not loading or destructive.
 */
package app.models

data class CommonCallToActionViewState(
    val buttonText: String,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val isDestructive: Boolean = false
)
