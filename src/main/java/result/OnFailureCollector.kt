/*
 * Runs a suspend action with the exception of each failed Result, then forwards every value,
 * failure included, to the wrapped collector.
 */
package result

import kotlinx.coroutines.flow.FlowCollector

class OnFailureCollector<T>(private val collector: FlowCollector<Result<T>>, private val action: suspend (Exception) -> Unit) : FlowCollector<Result<T>> {

  override suspend fun emit(value: Result<T>) {
    if (value.isFailure()) {
      val exception = value.getException()
      action(value.getException())
    }

    collector.emit(value)
  }
}
