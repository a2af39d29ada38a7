/*
 * A coordinate pair; @Serializable makes the property names the serialized keys, so renaming them
 * changes the format.
 */
package navigation

import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude: Double,
    val longitude: Double,
)
