/*
 * Calls a suspend action with the value of each successful Result, then forwards every value to
 * the wrapped collector.
 */
package result

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessCollector<T>(private val collector: FlowCollector<Result<T>>, private val action: suspend (value: T) -> Unit) : FlowCollector<Result<T>> {

  override suspend fun emit(value: Result<T>) {
    if (value.isSuccess()) {
      val successValue = value.getOrThrow()
      action(value.getOrThrow())
    }

    collector.emit(value)
  }
}
