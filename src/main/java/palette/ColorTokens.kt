package palette

import androidx.compose.ui.graphics.Color
import theme.PricingColors

/** The offer row's icon tints, written from its calls: other discounts and an active plunge-pricing event. */
object ColorTokens {
    fun other(): Color = PricingColors.discountPricing

    fun active(): Color = PricingColors.plungePricing
}
