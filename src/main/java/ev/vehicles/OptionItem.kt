/*
 * A name with an optional value, usable wherever an Option is expected.
 */
package ev.vehicles

data class OptionItem(
    val name: String,
    val value: String?,
)
: EVOptionsViewState.Option
