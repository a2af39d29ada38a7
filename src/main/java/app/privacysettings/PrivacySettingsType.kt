package app.privacysettings

/**
 * The kinds of tools listed on the privacy settings screen.
 */
enum class PrivacySettingsType {
    STRICTLY_NECESSARY_TOOLS,
    ANALYTICAL_TOOLS
}
