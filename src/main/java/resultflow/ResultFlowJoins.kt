package resultflow

import kotlinx.coroutines.flow.Flow
import result.Result
import result.onFailure as onResultFailure
import result.onSuccess as onResultSuccess

/* The result flow's handlers, as the car's connector list imports them. */

fun <T> Flow<Result<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result<T>> = onResultSuccess(action)

fun <T> Flow<Result<T>>.onFailure(action: suspend (Exception) -> Unit): Flow<Result<T>> = onResultFailure(action)
