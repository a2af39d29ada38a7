/*
 * Wraps an AccessType holder to read and set a flag for whether Stripe has been initialised.
 */
package app.stripe

class StripeInitialisedStore(
    private val stripeInitialisedInMemoryDataSource: AccessType
) {
    fun isStripeInitialised(): Boolean =
        stripeInitialisedInMemoryDataSource.get()

    fun setStripeInitialised(value: Boolean) =
        stripeInitialisedInMemoryDataSource.set(value)
}
