package result

import app.common.extensions.collectWhile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The predicate is false only for a loading result; success and failure both satisfy it.
 */
fun Flow<Result>.stateIn(scope: CoroutineScope) = collectWhile(scope) {
  it.isSuccess() || it.isFailure()
}

fun Flow<Result>.onFailure(action: suspend (Exception) -> Unit): Flow<Result> = flow {
  collect(OnFailureCollector(this, action))
}

fun Flow<Result>.onLoading(action: suspend () -> Unit): Flow<Result> = flow {
  collect(OnLoadingCollector(this, action))
}

fun Flow<Result>.onSuccess(action: suspend (value: Any?) -> Unit): Flow<Result> = flow {
  collect(OnSuccessCollector(this, action))
}
