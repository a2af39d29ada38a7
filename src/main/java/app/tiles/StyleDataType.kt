/*
 * Parts of a map style (style, sprite or sources), each mapped by SerializedName to its JSON
 * string for Gson.
 */
package app.tiles

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class StyleDataType(private val value: String) {
    @SerializedName("style")
    STYLE("style"),

    @SerializedName("sprite")
    SPRITE("sprite"),

    @SerializedName("sources")
    SOURCES("sources"),
}
