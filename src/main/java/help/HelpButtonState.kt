package help

/** The help button below a session state. */
class HelpButtonState(
    val title: String,
    val hasDescription: Boolean = false,
    val isHidden: Boolean = false,
)
