/*
 * Partial or full render mode, which Gson reads and writes as the lowercase names in
 * SerializedName.
 */
package app.tiles

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class RenderMode(private val value: String) {
    @SerializedName("partial")
    PARTIAL("partial"),

    @SerializedName("full")
    FULL("full"),
}
