// Stand-in for Mapbox Maps' annotation plugin (com.mapbox.maps.plugin.annotation), which is not served here:
// managers and their annotations are kept in memory; nothing is drawn.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

data class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

/** Base of the annotation managers: the annotations it holds, in the order they were created. */
abstract class AnnotationManager<A : Any, O : Any> internal constructor(val annotationConfig: AnnotationConfig?) {
    private val list = ArrayList<A>()
    private var nextId = 0L

    val annotations: List<A> get() = list.toList()

    protected abstract fun build(id: Long, option: O): A

    fun create(option: O): A = build(nextId++, option).also { list += it }

    fun create(options: List<O>): List<A> = options.map(::create)

    fun delete(annotation: A) {
        list -= annotation
    }

    fun delete(annotations: List<A>) {
        list.removeAll(annotations.toSet())
    }

    fun deleteAll() = list.clear()
}

interface AnnotationPlugin {
    val managers: List<AnnotationManager<*, *>>
    fun addAnnotationManager(annotationManager: AnnotationManager<*, *>)
    fun removeAnnotationManager(annotationManager: AnnotationManager<*, *>)
}

internal class AnnotationPluginImpl : AnnotationPlugin {
    override val managers = ArrayList<AnnotationManager<*, *>>()

    override fun addAnnotationManager(annotationManager: AnnotationManager<*, *>) {
        managers += annotationManager
    }

    override fun removeAnnotationManager(annotationManager: AnnotationManager<*, *>) {
        managers -= annotationManager
    }
}

val MapPluginProviderDelegate.annotations: AnnotationPlugin
    get() = getPlugin(MapView.MAPBOX_ANNOTATION_PLUGIN_ID)!!
