/*
 * Reads logo settings from a view's styled attributes and falls back to defaults for any attribute
 * that is absent or when attrs is null. The values are built through LogoSettingsFactory.
 */
package mapview.logo

import android.content.Context
import android.util.AttributeSet
import mapview.R

object LogoSettingsLoader {

    fun load(context: Context, attrs: AttributeSet?, density: Float): LogoSettings {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.mapbox_MapView, 0, 0)
        try {
            return LogoSettingsFactory.build {
                enabled = ta.getBoolean(R.styleable.mapbox_MapView_logoEnabled, true)
                // Gravity.BOTTOM or Gravity.START
                gravity = ta.getInt(R.styleable.mapbox_MapView_logoGravity, 8388691)
                // getDimension returns pixels. The default is four density-scaled units, for
                // example 8 px at density 2.0.
                marginLeft = ta.getDimension(R.styleable.mapbox_MapView_logoMarginLeft, density * 4.0f)
                marginTop = ta.getDimension(R.styleable.mapbox_MapView_logoMarginTop, density * 4.0f)
                marginRight = ta.getDimension(R.styleable.mapbox_MapView_logoMarginRight, density * 4.0f)
                marginBottom = ta.getDimension(R.styleable.mapbox_MapView_logoMarginBottom, density * 4.0f)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a read or the build
            // throws.
            ta.recycle()
        }
    }
}
