package annotation

/**
 * Annotation configuration options.
 * This configuration is required to determine where annotations are added within the style.
 *
 * @property belowLayerId the id of the existing layer below which the annotation layer
 *  will be added on the map.
 * @property layerId the id of the annotation layer
 * @property sourceId id of the source
 * @property annotationSourceOptions annotation source options
 */
class AnnotationConfig(
    /**
     * id of the existing layer below which the annotation layer will be added on the map.
     */
    val belowLayerId: String? = null,

    /**
     * id of the annotation layer
     */
    val layerId: String? = null,

    /**
     * id of the source
     */
    val sourceId: String? = null,

    /**
     * Annotation source options
     */
    val annotationSourceOptions: AnnotationSourceOptions? = null,
) {

    /**
     * Two configs are equal only when all four properties match, the same fields that hashCode
     * combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotationConfig) return false

        if (belowLayerId != other.belowLayerId) return false
        if (layerId != other.layerId) return false
        if (sourceId != other.sourceId) return false
        if (annotationSourceOptions != other.annotationSourceOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null String? is 0, so unset ids never throw; with all four properties null
        // the result is 0.
        var result = belowLayerId.hashCode()
        result = 31 * result + layerId.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + annotationSourceOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnnotationConfig(" +
                "belowLayerId=$belowLayerId, " +
                "layerId=$layerId, " +
                "sourceId=$sourceId, " +
                "annotationSourceOptions=$annotationSourceOptions" +
                ")"
    }
}
