/*
 * Scales a size so its longer side equals bound, keeping the ratio; for example, 400x200 with
 * bound 100 gives 100x50.
 */
package app.util2

import android.util.Size

fun Size.fitToBounds(bound: Int): Size {
    if (height < bound && width < bound) {
        return this
    }

    return if (height > width) {
        Size((width / height.toDouble() * bound).toInt(), bound)
    } else {
        Size(bound, (height / width.toDouble() * bound).toInt())
    }

}
