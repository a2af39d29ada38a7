package result

import kotlinx.coroutines.flow.FlowCollector

class OnFailureCollector(private val collector: FlowCollector<Result>, private val action: suspend (Exception) -> Unit) : FlowCollector<Result> {

  override suspend fun emit(value: Result) {
    if (value.isFailure()) {
      val exception = value.getException()
      action(value.getException())
    }

    // Forwards every result, failure included, after the action has finished.
    collector.emit(value)
  }
}
