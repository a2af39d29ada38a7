package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each success with [transform] applied to its value (which may suspend); loading and failure pass
 * through as they are.
 */
fun <T, R> Flow<Result<T>>.mapOnSuccess(transform: suspend (T) -> R): Flow<Result<R>> =
  map { result -> result.map { transform(it) } }
