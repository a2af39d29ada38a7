/*
 * Holds an id with user-enabled, configurable and visible flags.
 */
package experiments

data class DorbeLorItem(
    val id: String,
    val isUserEnabled: Boolean,
    val isConfigurable: Boolean,
    val isVisible: Boolean,
)
