package app.common.extensions

import kotlin.math.abs

/** A coordinate's component as LatLng.isValid checks it: a finite number within a longitude's range. */
fun Double.isValidCoordinate(): Boolean = isFinite() && abs(this) <= 180.0
