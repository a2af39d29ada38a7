/*
 * Runs a suspend action for each loading Result before forwarding every value unchanged to the
 * wrapped collector.
 */
package result

import kotlinx.coroutines.flow.FlowCollector

class OnLoadingCollector<T>(private val collector: FlowCollector<Result<T>>, private val action: suspend () -> Unit) : FlowCollector<Result<T>> {

  override suspend fun emit(value: Result<T>) {
    if (value.isLoading()) {
      action()
    }

    collector.emit(value)
  }
}
