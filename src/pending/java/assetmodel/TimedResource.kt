/*
 * Abstract base whose startMark is taken from timeSource when constructed.
 */
package assetmodel

import Zp.j_2
import Zp.k_2

internal abstract class TimedResource(val timeSource: k_2) {

    protected open val startMark: j_2 = timeSource.a()
}
