package telvelor

/**
 * The phone app's top-level tabs, in the order the navigation bar shows them.
 */
enum class AccessType {
    MAP,
    CHARGING_HISTORY,
    DASHBOARD,
}
