/*
 * Reads attribution settings from a view's styled XML attributes, falling back to a default for
 * each attribute that is absent, and builds an AttributionSettings with the builder function from
 * SettingsBuilder.
 */
package app.map.attribution

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity

object AttributionParser {
    fun parse(context: Context, attrs: AttributeSet?, dpiScale: Float): AttributionSettings {
        // The typed array must be recycled after reading; the finally block does this even if a
        // read or the build throws.
        val typedArray = context.obtainStyledAttributes(attrs, ab.u_2.Y, 0, 0)
        return try {
            AttributionSettings {
                c(typedArray.getBoolean(ab.u_2.a0, true))
                d(typedArray.getColor(ab.u_2.c0, Color.parseColor("#FF1E8CAB")))
                i(typedArray.getInt(ab.u_2.b0, Gravity.BOTTOM or Gravity.START))
                // Dimension defaults scale with dpiScale: at dpiScale 2 this gives 184, and each
                // of the three below gives 8.
                f(typedArray.getDimension(ab.u_2.e0, dpiScale * 92.0f))
                h(typedArray.getDimension(ab.u_2.g0, dpiScale * 4.0f))
                g(typedArray.getDimension(ab.u_2.f0, dpiScale * 4.0f))
                e(typedArray.getDimension(ab.u_2.d0, dpiScale * 4.0f))
                b(typedArray.getBoolean(ab.u_2.Z, true))
            }
        } finally {
            typedArray.recycle()
        }
    }
}
