/*
 * Keeps the latest list of payment items from the remote repository as state, starting empty.
 */
package sessiondata

import app.paymenttypes.PaymentTypesRepository
import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow
import result.onSuccess
import result.Result
import app.payment.FailedPaymentItem as PaymentTypeV15

class SessionRepository(
    private val remoteDataSource: PaymentTypesRepository,
) : MutableStateHolder<List<PaymentTypeV15>>() {
    private val initialSessions: List<PaymentTypeV15> = emptyList()

    override fun initialValue(): List<PaymentTypeV15> = initialSessions

    /**
     * Only successful results update the stored state; every result, failure included, still
     * reaches the collector.
     */
    fun sessions(): Flow<Result<List<PaymentTypeV15>>> {
        return remoteDataSource.paymentTypesFlow().onSuccess { sessions -> setState(sessions) }
    }
}
