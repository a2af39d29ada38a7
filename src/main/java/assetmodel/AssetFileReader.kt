/*
 * Reads a packaged asset on the IO dispatcher by opening its file descriptor and mapping only the
 * asset's byte range (start offset plus declared length) read-only.
 */
package assetmodel

import android.content.Context
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Maps the asset into memory read-only instead of copying it into a heap buffer.
internal suspend fun Context.readAssetBytes(name: String): ByteBuffer =
    withContext(Dispatchers.IO) {
        assets.openFd(name).use { afd ->
            FileInputStream(afd.fileDescriptor).use { stream ->
                stream.mapStream(
                    position = afd.startOffset,
                    size = afd.declaredLength,
                )
            }
        }
    }

/**
 * Closing the stream or descriptor does not invalidate the buffer this mapping returns.
 */
private fun FileInputStream.mapStream(position: Long, size: Long): ByteBuffer {
    return channel.map(FileChannel.MapMode.READ_ONLY, position, size)
}
