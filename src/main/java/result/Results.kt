/*
 * Shortcuts over Result.Factory; failure and loading return Result<Nothing>, which covariance lets
 * stand for any Result<T>.
 */
package result

object Results {

  fun failure(exception: Exception): Result<Nothing> = Result.Factory.failure(Result.Failure(exception))

  fun loading(): Result<Nothing> = Result.Factory.loading(Result.Loading)

  fun <T> success(value: T): Result<T> = Result.Factory.success(value)
}
