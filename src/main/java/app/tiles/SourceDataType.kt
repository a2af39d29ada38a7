/*
 * Kinds of source data, metadata or tile, each with the JSON string Gson uses for it.
 */
package app.tiles

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class SourceDataType(private val value: String) {
    @SerializedName("metadata")
    METADATA("metadata"),

    @SerializedName("tile")
    TILE("tile"),
}
