/*
 * Holds one style layer's raw JSON together with its id and LayerType.
 */
package app.charging6

data class MapboxStyleLayer(
  val jsonString: String,
  val id: String,
  val type: LayerType
)
