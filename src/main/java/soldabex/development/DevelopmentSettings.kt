/*
 * Holds developer toggles and activated flags, each defaulting to off or empty.
 */
package soldabex.development

data class DevelopmentSettings(
    val isShortenedPollingTimeEnabled: Boolean = false,
    val isDebugExceptionsInUiEnabled: Boolean = false,
    val showDeveloperLocationInfo: Boolean = false,
    val isDebugMenuOpen: Boolean = false,
    val activatedDevelopmentFlags: Set<DevelopmentFlag> = setOf(),
)
