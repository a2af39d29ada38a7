package app.ui.common

import android.graphics.Bitmap
import android.util.LruCache
import kotlin.math.min

/**
 * A simple interface for caching Bitmaps.
 */
interface BitmapCache {
    /**
     * Get a bitmap from the cache.
     * @param key The cache key.
     * @return The cached Bitmap or null if not found.
     */
    fun get(key: String): Bitmap?

    /**
     * Put a bitmap into the cache.
     * @param key The cache key.
     * @param bitmap The Bitmap to cache.
     */
    fun put(key: String, bitmap: Bitmap)

    /**
     * Clear all cached bitmaps.
     */
    fun clear()

    /**
     * Simple LRU cache implementation.
     */
    object LruBitmapCache : BitmapCache {

        // maxSize is in kilobytes: an eighth of the heap limit, capped at 10240 KB. A 256 MB limit
        // gives 32768 KB, so the cap applies.
        private val cache = object : LruCache<String, Bitmap>(
            /* maxSize = */ min((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt(), 10240) // 1/8th of max memory, at most 10240 KB
        ) {
            // Must use the same unit as maxSize. Bitmaps under 1 KB count as zero.
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // The cache size will be measured in kilobytes rather than number of items.
                return bitmap.byteCount / 1024
            }
        }

        override fun get(key: String): Bitmap? {
            return cache.get(key)
        }

        override fun put(key: String, bitmap: Bitmap) {
            cache.put(key, bitmap)
        }

        override fun clear() {
            cache.evictAll()
        }
    }
}
