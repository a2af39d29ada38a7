package routecalculator.ui

/**
 * The screen MainScreen shows over the navigation host, if any.
 */
enum class Overlay {
    LOGIN,
    DEBT_WARNING,
    ACCOUNT_SWITCHER,
    PRIVACY_SETTINGS,
    SIGN_IN,
    SIGN_UP,
}
