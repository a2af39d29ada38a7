package app.models

/** The screen's style, as the lab's screens hand it to the scaffold: the default one only. */
enum class ScreenStyle { Default }
