package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import result.Result
import result.collectIn
import result.onFailure
import result.onLoading
import result.onSuccess

/*
 * The result-flow operators (result.ResultFlows) under the names the card order preview calls them by.
 */

/** Runs [action] for each loading result. */
fun <T> Flow<Result<T>>.showLoadingWhile(action: suspend () -> Unit): Flow<Result<T>> = onLoading(action)

/** Runs [action] with the exception of each failed result. */
fun <T> Flow<Result<T>>.withException(action: suspend (Exception) -> Unit): Flow<Result<T>> = onFailure(action)

/** Runs [action] with the value of each successful result. */
fun <T> Flow<Result<T>>.withData(action: suspend (T) -> Unit): Flow<Result<T>> = onSuccess(action)

/** Collects this flow in [scope]. */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = collectIn(scope)
