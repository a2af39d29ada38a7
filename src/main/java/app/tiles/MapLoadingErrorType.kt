/*
 * Lists the kinds of map resource that can fail to load. Each constant's SerializedName gives Gson
 * its lowercase JSON string.
 */
package app.tiles

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class MapLoadingErrorType(private val value: String) {
    @SerializedName("style")
    STYLE("style"),

    @SerializedName("sprite")
    SPRITE("sprite"),

    @SerializedName("source")
    SOURCE("source"),

    @SerializedName("tile")
    TILE("tile"),

    @SerializedName("glyphs")
    GLYPHS("glyphs"),
}
