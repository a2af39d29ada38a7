/*
 * Loads a resource model's bytes from its bundled asset and reports each attempt to
 * ResourceTelemetry. A missing asset name or any read failure records a failed load and returns
 * null. Success is recorded only after the buffer is mapped.
 */
package assetmodel

import android.content.Context
import android.util.Log
import java.nio.ByteBuffer
import telemetry.ResourceTelemetry

internal class AssetResourceLoader(private val context: Context) {
    suspend fun load(resource: ResourceModel): ByteBuffer? {
        // The when is exhaustive over the sealed ResourceModel, so a new subclass needs a branch
        // here.
        return when (resource) {
            is FetchedResource -> loadBuffer(resource)
        }
    }

    private suspend fun loadBuffer(fetchedResource: FetchedResource): ByteBuffer? {
        val assetFileName = fetchedResource.assetFileName
        return if (assetFileName == null) {
            ResourceTelemetry.trackResourceLoad(
                fetchedResource.modelClass,
                fetchedResource.modelVersion,
                fetchedResource.modelFrameworkVersion,
                false,
            )
            null
        } else {
            runCatching {
                // Success tracking runs inside runCatching, so if the tracking call throws, the
                // failure branch also records a failed load and null is returned.
                context.readAssetBytes(assetFileName).also {
                    ResourceTelemetry.trackResourceLoad(
                        fetchedResource.modelClass,
                        fetchedResource.modelVersion,
                        fetchedResource.modelFrameworkVersion,
                        true,
                    )
                }
            }.onFailure {
                Log.e(TAG, "Failed to load resource", it)
                ResourceTelemetry.trackResourceLoad(
                    fetchedResource.modelClass,
                    fetchedResource.modelVersion,
                    fetchedResource.modelFrameworkVersion,
                    false,
                )
            }.getOrNull()
        }
    }

    companion object {
        private val TAG = ResourceLoader::class.java.simpleName
    }
}
