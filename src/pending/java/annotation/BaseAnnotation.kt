package annotation

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.Geometry
import eb.b_2
import W9.c_2

/**
 * Base class for annotations.
 *
 * @property id Annotation id.
 * @property geometry [Geometry] for the annotation.
 * @property isHighlighted Whether the annotation is highlighted.
 * @property isSelected Whether the annotation is selected.
 */
abstract class BaseAnnotation(
    val id: String,
    protected val jsonObject: JsonObject,
    var geometry: Geometry,
) {

    var isHighlighted: Boolean = false

    var isSelected: Boolean = false

    @Suppress("detekt.LabeledExpression")
    fun copyJsonObject(): JsonObject {
        // deepCopy gives an independent tree, so edits to the returned object never reach this
        // annotation's json.
        return jsonObject.deepCopy()
    }

    /**
     * Create new [Geometry] from the provided one based on the type.
     */
    internal abstract fun createGeometry(projection: b_2, options: c_2): Geometry

    /**
     * Set custom data into the annotation's json object
     */
    open fun setCustomData(customProperty: JsonElement) {
        jsonObject.apply {
            // Calling this again replaces the earlier "custom_data" member, since a json object
            // keeps one value per key.
            add("custom_data", customProperty)
        }
    }

    /**
     * Refresh the annotation
     */
    internal abstract fun refresh()

    internal companion object
}
