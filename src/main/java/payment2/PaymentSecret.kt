/*
 * Groups four payment-session strings, including customer and ephemeral key, into one value.
 */
package payment2

data class PaymentSecret(
    val clientSecret: String,
    val id: String,
    val customerId: String,
    val customerEphemeralKey: String,
)
