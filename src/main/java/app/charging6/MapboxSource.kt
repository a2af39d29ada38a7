/*
 * Holds a Mapbox source's id together with its URL, both as plain strings.
 */
package app.charging6

data class MapboxSource(
  val url: String,
  val id: String
)
