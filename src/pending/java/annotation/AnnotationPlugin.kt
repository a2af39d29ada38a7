package annotation

import Va.l_2
import eb.g_2

/**
 * @return AnnotationPlugin instance
 */
fun createAnnotationPlugin(): AnnotationPlugin =
    AnnotationPluginImpl()

/**
 * @return AnnotationPlugin instance from this plugin provider
 */
val g_2.annotationPlugin: AnnotationPlugin
    get() {
        val plugin: l_2? = getPlugin("MAPBOX_ANNOTATION_PLUGIN_ID")
        // Throws if no plugin is registered under this id, or if the plugin found is not an
        // AnnotationPlugin.
        return plugin!! as AnnotationPlugin
    }
