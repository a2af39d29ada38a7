/*
 * Immutable value for one menu option; data class equality compares all four fields.
 */
package car.menu

data class CarMenuOption(
    val title: String,
    val icon: Int,
    val needsAuthentication: Boolean,
    val screenKey: String
)
