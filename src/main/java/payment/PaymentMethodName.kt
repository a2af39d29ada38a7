/*
 * Extracts the Stripe public key string, throwing if the mutation returned none.
 */
package payment

import app.graphql3.GetStripePublicKeyMutation

fun GetStripePublicKeyMutation.Data.getName(): String = getStripePublicKey!!.key
