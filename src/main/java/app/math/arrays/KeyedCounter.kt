package app.math.arrays

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

/**
 * Counting the first key in init means the map is never empty.
 */
class KeyedCounter<T>(firstKey: T) {

  private val counts = mutableMapOf<T, Int>()
  private val mutex = Mutex()

  init {
    runBlocking {
      increment(firstKey)
    }
  }

  /** Counts [key] once more and returns its new count. */
  suspend fun increment(key: T): Int {
    mutex.lock()
    try {
      // put returns the previous count, so this yields the new count.
      return (counts[key] ?: 0).let { (counts.put(key, it + 1) ?: 0) + 1 }
    } finally {
      mutex.unlock()
    }
  }

  /** Returns the highest count paired with its key. */
  fun maxEntry() = runBlocking {
    mutex.lock()
    try {
      counts.entries.maxByOrNull {
        it.value
      }?.let {
        it.value to it.key
      }!!
    } finally {
      mutex.unlock()
    }
  }
}
