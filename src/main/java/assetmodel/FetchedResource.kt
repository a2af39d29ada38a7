/*
 * Describes a resource whose bytes may come from a bundled asset; hasAssetFile is true exactly
 * when assetFileName is non-null.
 */
package assetmodel

internal data class FetchedResource(
    override val modelClass: String,
    val modelFrameworkVersion: Int,
    override val modelVersion: String,
    private val modelHash: String?,
    private val modelHashAlgorithm: String?,
    val assetFileName: String?
) : ResourceModel(modelClass, modelFrameworkVersion, modelVersion, modelHash, modelHashAlgorithm) {
    override val hasAssetFile: Boolean = assetFileName != null
}
