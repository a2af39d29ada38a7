/*
 * Carries a Stripe setup intent's id and key as plain strings.
 */
package paymentmethod

data class StripeSetupIntentData(
    val id: String,
    val key: String
)
