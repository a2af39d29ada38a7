/*
 * Turns the map view's XML attributes into CompassSettings. Each value is read from the styled
 * attribute array with a fallback default and passed to the settings builder. The array is
 * recycled once building ends.
 */
package map.compass

import android.content.Context
import android.util.AttributeSet
import com.mapbox.maps.ImageHolder
import mapresources.styleable

object CompassAttributeReader {
    /**
     * With attrs null or an attribute unset, each read returns the default written beside it.
     */
    fun readSettings(context: Context, attrs: AttributeSet?, density: Float): CompassSettings {
        val a = context.obtainStyledAttributes(
            attrs,
            styleable.mapbox_MapView,
            0, 0
        )
        // Returning from inside try still runs finally, so recycle happens after build finishes or
        // throws.
        try {
            return MapSettingsBuilder.build { builder ->
                builder.e(a.getBoolean(styleable.Z, true))
                builder.u(
                    a.getInt(
                        styleable.b0,
                        0x800035
                    )
                )
                // These four defaults scale with the density argument: at density 2.0 each is 8.
                builder.m(a.getDimension(styleable.e0, 4f * density))
                builder.q(a.getDimension(styleable.g0, 4f * density))
                builder.o(a.getDimension(styleable.f0, 4f * density))
                builder.k(a.getDimension(styleable.d0, 4f * density))
                builder.s(
                    a.getFloat(
                        styleable.h0,
                        1.0f
                    )
                )
                builder.w(
                    a.getFloat(
                        styleable.i0,
                        0.0f
                    )
                )
                builder.y(a.getBoolean(styleable.j0, true))
                builder.g(
                    a.getBoolean(
                        styleable.a0,
                        true
                    )
                )
                builder.c(
                    a.getBoolean(
                        styleable.Y,
                        true
                    )
                )
                // An absent resource id reaches ImageHolder as -1.
                builder.i(
                    ImageHolder.from(
                        a.getResourceId(
                            styleable.c0, -1
                        )
                    )
                )
            }
        } finally {
            a.recycle()
        }
    }
}
