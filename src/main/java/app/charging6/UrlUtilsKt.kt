/*
 * Formats coordinates as latitude,longitude and joins non-null query pairs with &, with no leading
 * prefix.
 */
package app.charging6

import navigation.LatLng

fun LatLng.formatCoordinate(): String = "${latitude},${longitude}"

fun List<Pair<String, String?>>.toQueryString(): String {
    return this
        .filter { it.second != null }
        .joinToString(
            separator = "&",
            transform = { (key, value) -> "${key}=$value" }
        )
}
