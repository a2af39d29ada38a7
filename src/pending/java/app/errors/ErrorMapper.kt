/*
 * Turns any Throwable into a Failure: an offline type for offline errors, the server's message
 * when one is present, and an unknown type otherwise.
 */
package app.errors

import failure.Failure
import failure.Failures
import network.ApiException
import network.ApiResponseException
import network.OfflineException
import resources.ErrorType

fun Throwable.toFailure(): Failure {
    if (this is OfflineException) {
        return Failures.fromType(ErrorType.offline)
    }
    if (this is ApiException) {
        // A null message falls through to the later checks instead of returning.
        errorMessage?.let { return Failures.error(it) }
    }
    if (this is ApiResponseException) {
        details?.message?.let { return Failures.error(it) }
    }
    return Failures.fromType(ErrorType.unknown)
}
