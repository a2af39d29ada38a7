package carstate

/**
 * The alert a car screen shows: its message with up to two buttons, each sending its action back to the
 * view model that built it.
 */
data class AlertViewState(
    val message: String,
    val button: AlertButton?,
    val secondaryButton: AlertButton?,
) {
    data class AlertButton(
        val action: Any,
        val title: String,
        val style: AlertButtonStyle,
    ) {
        enum class AlertButtonStyle { CONFIRM, DESTRUCTIVE, CANCEL }
    }
}
