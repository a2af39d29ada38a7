/*
 * Result holds one untyped value whose runtime type sets its state, fixed once at construction:
 * the Loading object means loading, a Failure means failure, and anything else, null included,
 * means success. The getters throw on the wrong state, while getOrNull returns null for loading or
 * failure.
 */
package result

class Result<out T>(private val value: Any?) {

  private val isLoading = value is Loading
  private val isFailure = value is Failure
  private val isSuccess = !isLoading && !isFailure

  object Loading

  class Failure(private val exception: Exception) {
    fun getException() = exception
    /**
     * Equality and hash follow the wrapped exception, so Failures holding the same exception are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
  }

  companion object Factory {
    fun <T> failure(error: Failure): Result<T> = Result(error)
    fun <T> loading(loading: Loading): Result<T> = Result(loading)
    fun <T> success(value: T): Result<T> = Result(value)
  }

  @Suppress("UNCHECKED_CAST")
  fun getOrThrow(): T = when (isSuccess) {
    // The unchecked cast is erased at runtime, so a mistyped value fails only where the caller
    // uses it.
    true -> value as T
    else -> throw RuntimeException("Result is not success, only use this method if the result is sure to be success")
  }

  fun getException(): Exception = when (isFailure) {
    true -> (value as Failure).getException()
    else -> throw RuntimeException("Can only get exception if the result is failure. Check isFailure before calling this")
  }

  @Suppress("UNCHECKED_CAST")
  fun getOrNull(): T? = when (isLoading || isFailure) {
    true -> null
    else -> value as T
  }

  fun getRawValue(): Any? = value

  fun isFailure(): Boolean = isFailure
  fun isLoading(): Boolean = isLoading
  fun isSuccess(): Boolean = isSuccess
}

/**
 * A success with [transform] applied to its value; loading and failure pass through as they are.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when {
  isSuccess() -> Result.success(transform(getOrThrow()))
  isFailure() -> Result.failure(Result.Failure(getException()))
  else -> Result.loading(Result.Loading)
}
