package result

fun failure(exception: Exception): Result = Result.Factory.failure(Result.Failure(exception))

fun loading(): Result = Result.Factory.loading(Result.Loading)

/**
 * A Loading or Failure passed here keeps that state, not success.
 */
fun success(value: Any?): Result = Result.Factory.success(value)
