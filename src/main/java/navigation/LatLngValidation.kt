/*
 * Treats a point as valid only when both components pass isValidCoordinate.
 */
package navigation

import app.common.extensions.isValidCoordinate

fun LatLng.isValid(): Boolean = latitude.isValidCoordinate() && longitude.isValidCoordinate()
