// Stand-in for Stripe's PaymentSheet (com.stripe.android.paymentsheet), whose SDK's dependency graph does not
// close here (play-services-wallet is not served). No sheet is shown and nothing is paid: each presentation
// answers Canceled, as when the user closes the sheet, on the main thread after the call returns.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

sealed class PaymentSheetResult {
    data object Completed : PaymentSheetResult()
    data object Canceled : PaymentSheetResult()
    data class Failed(val error: Throwable) : PaymentSheetResult()
}

/**
 * The activity is taken but never used, so this sheet can be built at any time. Stripe's sheet
 * registers for an activity result and must be created before the activity starts.
 */
class PaymentSheet(activity: ComponentActivity, private val callback: PaymentSheetResultCallback) {
    private val handler = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        present(paymentIntentClientSecret, configuration)
    }

    @JvmOverloads
    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        present(setupIntentClientSecret, configuration)
    }

    /**
     * Neither the client secret nor the configuration is read, so a blank or malformed secret also
     * gets Canceled. Stripe's sheet checks the secret's form first.
     */
    private fun present(clientSecret: String, configuration: Configuration?) {
        handler.post { callback.onPaymentSheetResult(PaymentSheetResult.Canceled) }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val appearance: Appearance = Appearance(),
        val billingDetailsCollectionConfiguration: BillingDetailsCollectionConfiguration = BillingDetailsCollectionConfiguration(),
    )

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null,
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null,
    )

    data class BillingDetailsCollectionConfiguration(
        val attachDefaultsToPaymentMethod: Boolean = false,
    )

    /**
     * Every part defaults to null here, whereas Stripe's Appearance fills colors, shapes and
     * typography with its own defaults.
     */
    data class Appearance(
        val colorsLight: Colors? = null,
        val colorsDark: Colors? = null,
        val shapes: Shapes? = null,
        val typography: Typography? = null,
        val primaryButton: PrimaryButton? = null,
    )

    data class Colors(
        val primary: Color,
        val surface: Color,
        val component: Color,
        val componentBorder: Color,
        val componentDivider: Color,
        val onComponent: Color,
        val subtitle: Color,
        val placeholderText: Color,
        val onSurface: Color,
        val appBarIcon: Color,
        val error: Color,
    )

    data class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float)

    data class Typography(val sizeScaleFactor: Float, @FontRes val fontResId: Int?)

    data class PrimaryButton(
        val colorsLight: PrimaryButtonColors? = null,
        val colorsDark: PrimaryButtonColors? = null,
        val shape: PrimaryButtonShape? = null,
        val typography: PrimaryButtonTypography? = null,
    )

    data class PrimaryButtonColors(val background: Color?, val onBackground: Color, val border: Color)

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null, val borderStrokeWidthDp: Float? = null)

    data class PrimaryButtonTypography(@FontRes val fontResId: Int? = null, val fontSizeSp: Float? = null)
}
