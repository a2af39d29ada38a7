/*
 * Four validation outcomes, from EMPTY to INVALID; no logic is declared here.
 */
package startup

enum class RegistrationValidationResult {
    EMPTY,
    PARTIAL,
    VALID,
    INVALID
}
