/*
 * Returns the session repository's sessions() result unchanged as the unsettled payments.
 */
package app.debt

import sessiondata.SessionRepository

class UnsettledPaymentsUseCase(
    private val unsettledPaymentsRepository: SessionRepository,
) {

    fun observeUnsettledPayments() =
        unsettledPaymentsRepository.sessions()
}
