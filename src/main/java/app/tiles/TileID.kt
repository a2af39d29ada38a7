/*
 * Tile coordinates that Gson reads and writes under the short JSON keys z, x and y.
 */
package app.tiles

import com.google.gson.annotations.SerializedName

data class TileID(
    @SerializedName("z")
    private val zoom: Long,
    @SerializedName("x")
    private val x: Long,
    @SerializedName("y")
    private val y: Long,
)
