/*
 * Adds Result-aware operators to flows: each on-handler builds a new flow that collects the source
 * through a wrapping collector, which runs its action for matching values before emitting every
 * value downstream.
 */
package result

import app.common.extensions.collectWhile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

fun <T> Flow<Result<T>>.stateIn(scope: CoroutineScope) = collectWhile(scope) {
  // True for success or failure, false only for loading.
  isSuccess() || isFailure()
}

fun <T> Flow<Result<T>>.onFailure(action: suspend (Exception) -> Unit): Flow<Result<T>> = flow {
  collect(OnFailureCollector(this, action))
}

fun <T> Flow<Result<T>>.onLoading(action: suspend () -> Unit): Flow<Result<T>> = flow {
  collect(OnLoadingCollector(this, action))
}

fun <T> Flow<Result<T>>.onSuccess(action: suspend (value: T) -> Unit): Flow<Result<T>> = flow {
  collect(OnSuccessCollector(this, action))
}

/**
 * Collects this flow in [scope]; the job stops with the scope.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = launchIn(scope)
