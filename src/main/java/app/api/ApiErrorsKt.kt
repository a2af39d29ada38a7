package app.api

import app.graphql2.ErrorCode
import com.apollographql.apollo.api.Error

/**
 * Items are joined with ", " and one newline ends the whole string: ["a", "b"] gives "a, b\n".
 */
@PublishedApi
internal fun List<Error>.joinMessages(): String =
  joinToString(postfix = "\n") { it.message }

internal fun Error.hasErrorCode() = extensions?.containsKey("errorCode") == true

internal fun List<Error>?.containsErrorCode(): Boolean = this?.any(Error::hasErrorCode) ?: false

/**
 * A null list gives false; only the first error's field errors count.
 */
@PublishedApi
internal fun List<Error>?.hasFieldErrors(): Boolean =
  this != null && extractFieldErrors().isNotEmpty()

/**
 * Assume the returned `List<Error>` just contains the ones coming from the api request.
 * And maps backend field errors into a map of error messages where each key is a field name
 * and each value are error messages, for example:
 * "birth_date": "01/12/2007 is invalid", "age, is too young".
 */
@PublishedApi
internal fun List<Error>.groupFieldErrors(): Map<String, String> =
  extractFieldErrors()
    .map { error ->
      val messages = error.filterKeys { it == "messages" }
        .entries
        .joinToString { (it.value as Iterable<*>).joinToString() }
      // A missing "field" key becomes the string "null" below, and for duplicate field names the
      // last entry wins.
      mapOf(error["field"] to messages)
    }
    .flatMap { it.entries }
    .associate { it.key.toString() to it.value }

internal inline fun <T : Any> List<Error>?.firstTransformedNonNull(
  crossinline transform: (ErrorCode) -> T?
): T? {
  // Errors whose errorCode matches no ErrorCode entry are dropped before transform runs.
  return this?.filterKnownErrors()?.firstNotNullOfOrNull(transform)
}

internal fun List<Error>.filterKnownErrors(): List<ErrorCode> =
  mapNotNull { apiError ->
    ErrorCode.entries.find { it.rawValue == apiError.extensions?.get("errorCode") }
  }

// Only the field errors of the first error are taken into account
internal fun List<Error>.extractFieldErrors(): List<LinkedHashMap<String, Any>> =
  map { error ->
    error.nonStandardFields?.let {
      (it as LinkedHashMap<String, List<LinkedHashMap<String, Any>>>)["field_errors"]
        ?.map { fieldError -> fieldError }
    }
  }.firstOrNull() ?: emptyList()
