/*
 * Configures and presents a Stripe PaymentSheet for either a setup intent or a payment intent,
 * styled from caller-supplied colours and prefilled with the customer's name and email. Each
 * present call builds a fresh Configuration and stores the caller's result callback, and
 * onPaymentSheetResult later maps the sheet's outcome to a SetupResult and passes it to that
 * callback. The paymentSheet property must be assigned before either present call. Only one
 * callback is held, so a newer presentation replaces the older one's, and after
 * clearResultCallback results are only logged.
 */
package app.payment3

import android.os.Build
import androidx.compose.ui.graphics.Color
import app.analytics2.AppContext
import app.graphql3.AppFonts
import app.payment.flow.CustomerNameProvider
import com.stripe.android.core.exception.StripeException
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import paymentmethod.SetupResult

class PaymentSheetManager(
    private val appConfigFetcher: AppContext,
    private val logger: PaymentLogger,
    private val getStripeUserDataUseCase: CustomerNameProvider
) {
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException; it
     * must be set before presentSetupIntent or presentPaymentIntent.
     */
    lateinit var paymentSheet: PaymentSheet
    /**
     * Callback of the latest presentation; null before any presentation or after
     * clearResultCallback, in which case results only produce a debug log.
     */
    private var resultCallback: ((SetupResult) -> Unit)? = null

    /**
     * Caller's theme colours; createAppearance spreads these five values over the sheet's colour
     * and button slots.
     */
    data class SheetColorConfig(
        val primary: Color,
        val onPrimary: Color,
        val surface: Color,
        val onSurface: Color,
        val error: Color
    )

    private fun createAppearance(colorConfig: SheetColorConfig): PaymentSheet.Appearance {
        val primaryButtonColors = PaymentSheet.PrimaryButtonColors(
            colorConfig.primary,
            colorConfig.onPrimary,
            colorConfig.primary
        )

        /**
         * Three slots get onSurface at 60% alpha as a muted text colour; the others reuse primary,
         * surface, onSurface or error unchanged.
         */
        val colors = PaymentSheet.Colors(
            colorConfig.primary,
            colorConfig.surface,
            colorConfig.surface,
            colorConfig.onSurface.copy(alpha = 0.6f),
            colorConfig.onSurface.copy(alpha = 0.6f),
            colorConfig.onSurface,
            colorConfig.onSurface,
            colorConfig.onSurface.copy(alpha = 0.6f),
            colorConfig.onSurface,
            colorConfig.onSurface,
            colorConfig.error
        )

        /**
         * The same button colour set fills both colour arguments, with a 22 corner radius, zero
         * border width and the app button font at size 16.
         */
        val primaryButton = PaymentSheet.PrimaryButton(
            primaryButtonColors,
            primaryButtonColors,
            PaymentSheet.PrimaryButtonShape(22.0f, 0.0f),
            PaymentSheet.PrimaryButtonTypography(AppFonts.button, 16.0f)
        )

        // Only the dark colour set is overridden; the light one keeps the library default.
        return PaymentSheet.Appearance(
            colorsDark = colors,
            shapes = PaymentSheet.Shapes(14.0f, 1.0f),
            typography = PaymentSheet.Typography(1.0f, AppFonts.body),
            primaryButton = primaryButton
        )
    }

    private fun createConfiguration(
        colorConfig: SheetColorConfig,
        customerId: String?,
        ephemeralKeySecret: String?
    ): PaymentSheet.Configuration {
        // Google Pay is only offered on Android versions above 10.
        val googlePayConfig = PaymentSheet.GooglePayConfiguration(
            environment = if (appConfigFetcher.isDebug) {
                // Debug builds use Google Pay's test environment; all other builds use production.
                PaymentSheet.GooglePayConfiguration.Environment.Test
            } else {
                PaymentSheet.GooglePayConfiguration.Environment.Production
            },
            countryCode = "GB",
            currencyCode = "GBP",
        ).takeIf { Build.VERSION.SDK_INT > Build.VERSION_CODES.Q }

        // A customer is attached only when both id and ephemeral key are present; if either is
        // null the sheet gets no customer configuration.
        val customerConfig = if (customerId != null && ephemeralKeySecret != null) {
            PaymentSheet.CustomerConfiguration(
                customerId,
                ephemeralKeySecret
            )
        } else {
            null
        }

        val billingDetailsCollectionConfiguration = PaymentSheet.BillingDetailsCollectionConfiguration(
            attachDefaultsToPaymentMethod = true
        )

        // May be null; then both the default email and name are null.
        val userInfo = getStripeUserDataUseCase.getCustomerName()

        return PaymentSheet.Configuration(
            merchantDisplayName = "Example Charging",
            customer = customerConfig,
            googlePay = googlePayConfig,
            defaultBillingDetails = PaymentSheet.BillingDetails(
                email = userInfo?.email,
                name = userInfo?.fullName
            ),
            appearance = createAppearance(colorConfig),
            billingDetailsCollectionConfiguration = billingDetailsCollectionConfiguration
        )
    }

    fun clearResultCallback() {
        if (resultCallback != null) {
            resultCallback = null
        }
    }

    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Canceled only logs and never calls the callback; Failed yields SetupResult.Error with a
        // message, Completed yields SetupResult.Idle. The callback is not cleared after use.
        when(paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                logger.debug("PaymentSheetResult Canceled")
            }
            is PaymentSheetResult.Failed -> {
                val error = paymentSheetResult.error
                // StripeException errors are logged with details and shown by localized message; other types
                // expose only their class name.
                val message = when (error) {
                    is StripeException -> {
                        logger.logError(error)
                        // Falls back to "Unknown error" when the exception has no localized
                        // message.
                        error.localizedMessage ?: "Unknown error"
                    }
                    else -> {
                        "An unexpected error occurred: ${error::class.simpleName}"
                    }
                }
                logger.debug("PaymentSheetResult Failed")
                resultCallback?.let { callback ->
                    callback(SetupResult.Error(message))
                } ?: logger.debug("No onPaymentResult callback for payment result")
            }
            is PaymentSheetResult.Completed -> {
                logger.debug("PaymentSheetResult Completed")
                resultCallback?.let { callback ->
                    callback(SetupResult.Idle)
                } ?: logger.debug("No onPaymentResult callback for payment result")
            }
        }
    }

    fun presentSetupIntent(
        setupIntentKey: String,
        colorConfig: SheetColorConfig,
        onPaymentResult: (SetupResult) -> Unit
    ) {
        // Setup intents always get a configuration without a customer.
        val configuration = createConfiguration(colorConfig, null, null)
        paymentSheet.presentWithSetupIntent(setupIntentKey, configuration)
        resultCallback = onPaymentResult
        logger.debug("Did set onPaymentResult callback for payment result")
    }

    fun presentPaymentIntent(
        paymentIntentClientSecret: String,
        customerId: String?,
        ephemeralKeySecret: String?,
        colorConfig: SheetColorConfig,
        onPaymentResult: (SetupResult) -> Unit
    ) {
        // Here the callback is stored before the configuration is built and the sheet presented,
        // whereas presentSetupIntent stores it after presenting.
        resultCallback = onPaymentResult
        logger.debug("Did set onPaymentResult callback for payment result")
        // With both values present the customer is attached; otherwise the if yields null and the
        // elvis builds a configuration with no customer.
        val configuration = if (customerId != null && ephemeralKeySecret != null) {
            createConfiguration(colorConfig, customerId, ephemeralKeySecret)
        } else {
            null
        } ?: createConfiguration(colorConfig, null, null)

        paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret, configuration)
    }
}
