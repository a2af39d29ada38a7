package app.callbacks

/** The outcome of an asynchronous call: either [onResult] or [onError] is called, once. */
interface ResultCallback<T> {
    fun onResult(result: T)

    fun onError(e: Exception)
}
