/*
 * Three states: opted in, opted out, or unknown.
 */
package app.privacy

enum class PrivacyState {
    OPTED_IN,
    OPTED_OUT,
    UNKNOWN
}
