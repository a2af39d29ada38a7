/*
 * Maps each socket type to its drawable resource id; the when has no else branch, so adding a
 * SocketType value requires a branch here.
 */
package app.util2

import app.charging6.SocketType
import app.resources2.Drawables

fun SocketType.toLabelRes(): Int {
    return when (this) {
        SocketType.TYPE_1 -> Drawables.type1
        SocketType.TYPE_2 -> Drawables.type2
        SocketType.CCS -> Drawables.ccs
        SocketType.CHADEMO -> Drawables.chademo
        SocketType.SCHUKO -> Drawables.schuko
        SocketType.OTHER -> Drawables.other
    }
}
