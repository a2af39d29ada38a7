package result

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessCollector(private val collector: FlowCollector<Result>, private val action: suspend (value: Any?) -> Unit) : FlowCollector<Result> {

  override suspend fun emit(value: Result) {
    // Null counts as success, so the action may receive null.
    if (value.isSuccess()) {
      val successValue = value.getOrThrow()
      action(value.getOrThrow())
    }

    collector.emit(value)
  }
}
