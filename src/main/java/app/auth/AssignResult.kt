/*
 * Outcomes of a card assignment: success, already assigned, or failure.
 */
package app.auth

sealed class AssignResult {
    data object Success : AssignResult()
    data object AlreadyAssigned : AssignResult()
    data object Failure : AssignResult()
}
