/*
 * Groups shapes, colours, spacings and text styles into named objects that screens read directly,
 * and each object builds its values once, on first use. Most colour members read the Color
 * extension tokens from the same package. Several shape groups hand back AppShapes members, so
 * changing an AppShapes value or a shared colour token moves every group that points at it.
 */
package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// The shapes and colour groups the screens name, each member one plain value.

object AppShapes {
    /**
     * Radii here are 4, 8, 12, 16 and 24 dp. Members with equal radii, such as card and rounded at
     * 12 dp, are still separate RoundedCornerShape objects.
     */
    val small: Shape = RoundedCornerShape(4.dp)
    val medium: Shape = RoundedCornerShape(8.dp)
    val card: Shape = RoundedCornerShape(12.dp)
    val rounded: Shape = RoundedCornerShape(12.dp)
    val surface: Shape = RoundedCornerShape(16.dp)
    val buttonShape: Shape = RoundedCornerShape(24.dp)
    val searchBar: Shape = RoundedCornerShape(24.dp)
    val listItem: Shape = RoundedCornerShape(8.dp)
    val itemShape: Shape = RoundedCornerShape(8.dp)
    val item: Shape = RoundedCornerShape(8.dp)
    /**
     * CircleShape rounds every corner by half the shorter side, so a chip 32 dp tall gets fully
     * round 16 dp ends.
     */
    val chipShape: Shape = CircleShape
    val capsule: Shape = CircleShape
}

/**
 * Apart from mediumPlus, which builds its own 12 dp shape, these groups return the AppShapes
 * members themselves.
 */
object SparkShapes {
    val medium: Shape = AppShapes.medium
    val mediumPlus: Shape = RoundedCornerShape(12.dp)
    val card: Shape = AppShapes.card
}

object CornerShapes {
    val medium: Shape = AppShapes.medium
}

object ElectroShapes {
    val imageShape: Shape = AppShapes.medium
}

object SurfaceShapes {
    val inputField: Shape = AppShapes.medium
}

object AppColors {
    val highlight = Color.accent
    val gradientStart = Color.accent
    val gradientEnd = Color(0xFF4DB6AC)
}

object BrandColors {
    val accent = Color.accent
}

object Palette {
    val loadingGrey = Color(0xFFE0E0E0)
}

object SPColors {
    val surface = Color.surfaceBackground
}

/**
 * Charger speeds and charge states reuse a few values. Starting, stopping, busy, issued and
 * warning share one literal, while ongoing, complete, fast and success use the accent token.
 */
object ThemeColors {
    val success = Color.accent
    val positive = Color.accent
    val warning = Color(0xFFF9A825)
    val error = Color.error
    val negative = Color.error
    val restriction = Color.error
    val issued = Color(0xFFF9A825)
    val escalated = Color.error
    val busy = Color(0xFFF9A825)
    val slow = Color(0xFF1565C0)
    val fast = Color.accent
    val rapid = Color(0xFF6A1B9A)
    val ultraRapid = Color(0xFFF48FB1)
    val chargeStarting = Color(0xFFF9A825)
    val chargeOngoing = Color.accent
    val chargeStopping = Color(0xFFF9A825)
    val chargeComplete = Color.accent
    val chargeError = Color.error

    /** The onboarding progress ring's colours, by quarter of the progress: from the error colour to success. */
    object Default {
        /**
         * Each call returns an outer member, in the order error, warning, slow, success.
         */
        fun firstColor() = error
        fun secondColor() = warning
        fun thirdColor() = slow
        fun fourthColor() = success
    }
}

object PricingColors {
    val background = Color.surfaceBackground
    val highlight = Color.accent
    val highlightBackground = Color(0xFFE0F2F1)
    val highlightForeground = Color.textPrimary
    val overlay = Color(0xFF000000)
    val variablePricing = Color(0xFF1565C0)
    val discountPricing = Color.accent
    val plungePricing = Color(0xFF6A1B9A)
    val plungeContent = Color.textPrimary
    val plungeBackground = Color(0xFFEDE7F6)
    val perKiloWatt = Color.textPrimary
    val outlineHighEmphasis = Color.textPrimary
    val offersBackground = Color(0xFFE0F2F1)
    val inputBackground = Color.surfaceBackground
    val infoIconColor = Color.textPrimary
    val iconTintColor = Color.textPrimary
}

/**
 * iconSize is an Int constant, not a Dp, so callers convert it themselves: 24 becomes 24.dp.
 */
object Dimens {
    val baseSpacing = 8.dp
    val itemSpacing = 8.dp
    val sectionSpacing = 24.dp
    const val iconSize = 24
}

object TextStyles {
    val body = androidx.compose.ui.text.TextStyle.body
    val title = androidx.compose.ui.text.TextStyle.title
}

object Spacing {
    val screenPadding = 16.dp
    /**
     * full is a Shape despite the object's name, the same CircleShape as AppShapes.capsule.
     */
    val full: Shape = CircleShape
}
