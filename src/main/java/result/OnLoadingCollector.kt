package result

import kotlinx.coroutines.flow.FlowCollector

class OnLoadingCollector(private val collector: FlowCollector<Result>, private val action: suspend () -> Unit) : FlowCollector<Result> {

  override suspend fun emit(value: Result) {
    if (value.isLoading()) {
      // Runs and completes before the loading result is passed downstream.
      action()
    }

    collector.emit(value)
  }
}
