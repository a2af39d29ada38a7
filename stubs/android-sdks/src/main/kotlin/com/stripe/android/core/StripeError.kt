// Stand-in for Stripe's StripeError (com.stripe.android.core), whose SDK's dependency graph does not close here.
package com.stripe.android.core

data class StripeError(
    val type: String? = null,
    val message: String? = null,
    val code: String? = null,
    val param: String? = null,
    val declineCode: String? = null,
    val charge: String? = null,
    val docUrl: String? = null,
)
