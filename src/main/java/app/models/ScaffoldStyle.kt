package app.models

/**
 * The manage-account screen's scaffold style: the standard screen, which shows the screen's content.
 */
enum class ScaffoldStyle { Standard }
