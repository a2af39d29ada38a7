package app.common.extensions

import androidx.annotation.DrawableRes
import app.R
import app.paymentmethods.ui.PaymentMethodItem

/**
 * The icon of a payment method's row. The code's card-brand and account art is not here, so every
 * method shows the placeholder art.
 */
@DrawableRes
fun PaymentMethodItem.getPaymentMethodLabel(): Int = R.drawable.placeholder_art
