// Stand-in for Stripe's core error types (com.stripe.android.core), whose SDK's dependency graph does not close
// here. The stand-in PaymentSheet never fails, so nothing throws these; they are the types the code reads.
package com.stripe.android.core.exception

import com.stripe.android.core.StripeError

abstract class StripeException(
    val stripeError: StripeError? = null,
    val requestId: String? = null,
    val statusCode: Int = 0,
    cause: Throwable? = null,
    message: String? = stripeError?.message,
) : Exception(message, cause)
