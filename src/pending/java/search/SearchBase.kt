/*
 * Wraps the query value in a CancellableValue, passes it synchronously to the search call, and
 * returns it as the CancellableSource.
 */
package search

import app.cancel.CancellableSource
import app.cancel.CancellableValue

abstract class SearchBase {
    protected fun search(
        value: Any?,
        searchCall: (CancellableValue) -> Unit
    ): CancellableSource {
        val cancellableValue = CancellableValue().apply { setValue(value) }
        searchCall(cancellableValue)
        return cancellableValue
    }
}
