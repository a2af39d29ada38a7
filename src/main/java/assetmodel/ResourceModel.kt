/*
 * Sealed base for resource models; its constructor parameters are not kept, so each subclass
 * overrides the properties.
 */
package assetmodel

internal sealed class ResourceModel(
    modelClass: String,
    modelFrameworkVersion: Int,
    modelVersion: String,
    modelHash: String?,
    modelHashAlgorithm: String?
) {
    internal abstract val modelClass: String

    internal abstract val modelVersion: String

    internal abstract val hasAssetFile: Boolean
}
