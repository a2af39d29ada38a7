/*
 * Implements PaymentRepository and holds the StripeRepository passed in at construction.
 */
package app.payment2

class PaymentRepositoryImpl(private val stripeRepository: StripeRepository) : PaymentRepository {

    private companion object

}
