package app.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import customization.ProgressCustomization
import customization.TextCustomization
import kotlin.math.max
import kotlin.math.min

/**
 * Helper for applying style customizations to views.
 */
object StyleHelper {

    /**
     * Applies the indeterminate tint color to a [ProgressBar] based on the given [ProgressCustomization].
     *
     * @param progressBar The [ProgressBar] to apply the tint to.
     * @param customization The [ProgressCustomization] containing the color hex string.
     */
    fun applyIndeterminateTint(progressBar: ProgressBar, customization: ProgressCustomization?) {
        // A null customization or color leaves the tint unchanged; a color string Color.parseColor
        // can't read throws IllegalArgumentException.
        customization?.color?.let { color ->
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(color))
        }
    }

    /**
     * Builds a [SpannableString] with the given [customization] applied.
     *
     * @param context The [Context] to access display metrics for SP to PX conversion.
     * @param text The text to style.
     * @param customization The [TextCustomization] to apply.
     * @return A [SpannableString] with the applied styles.
     */
    fun buildStyledText(context: Context, text: String, customization: TextCustomization): SpannableString {
        // Every span below covers the whole text, from 0 to length. A non-null textColor that
        // Color.parseColor can't read throws IllegalArgumentException.
        val spannable = SpannableString(text)

        // Text Color
        customization.textColor?.let { color ->
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                0,
                spannable.length,
                0
            )
        }

        // Text Size (SP -> PX)
        customization.textFontSize
            .takeIf { it > 0 }
            ?.let { spSize ->
                val pxSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    spSize.toFloat(),
                    context.resources.displayMetrics
                )
                // Sizes of zero or less were dropped above. The pixel size is truncated: 16 sp
                // with a density of 2.0 and a font scale of 1.0 gives 32 px.
                spannable.setSpan(
                    AbsoluteSizeSpan(pxSize.toInt()),
                    0,
                    spannable.length,
                    0
                )
            }

        // Typeface
        customization.textFontName?.let { typeface ->
            spannable.setSpan(
                TypefaceSpan(typeface),
                0,
                spannable.length,
                0
            )
        }

        return spannable
    }

    /**
     * Darkens a [Color] by 20%.
     */
    fun darken(color: Int): Int = scaleColor(color, 0.8f)

    /**
     * Scales a [Color] by the given [factor].
     */
    fun scaleColor(@ColorInt color: Int, factor: Float): Int {
        // Alpha is kept. Each channel is scaled and truncated, then clamped to 0..255 because
        // factors above 1 or below 0 would leave that range. For example, darken turns a red of
        // 200 into 160.
        val alpha = Color.alpha(color)
        val red = (Color.red(color) * factor).toInt()
        val green = (Color.green(color) * factor).toInt()
        val blue = (Color.blue(color) * factor).toInt()
        return Color.argb(alpha, min(max(red, 0), 255), min(max(green, 0), 255), min(max(blue, 0), 255))
    }

    /**
     * Sets the status bar color.
     */
    fun setStatusBarColor2(activity: AppCompatActivity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
