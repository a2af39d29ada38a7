package result

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import app.api.groupFieldErrors
import app.api.hasFieldErrors
import app.api.joinMessages
import app.graphql3.FieldErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.apollographql.apollo.exception.CacheMissException

/**
 * Returns the first result emitted by [transformSuccessFlow] for this call.
 */
suspend fun <D : Operation.Data, R> ApolloCall<D>.awaitTransformed(
    transform: (ApolloResponse<D>) -> R
): kotlin.Result<R> = transformSuccessFlow(transform).first()

/**
 * Maps each ApolloResponse emission to a [Result] using [transform].
 *
 * - Responses whose exception is a [CacheMissException] are skipped.
 * - An exception on the response becomes a failure.
 * - GraphQL errors become a failure: a [FieldErrorException] for field errors, else an [Exception]
 *   with the joined messages.
 * - Exceptions thrown upstream are emitted as a failure wrapped in an [Exception].
 * - A loading state is emitted first.
 */
inline fun <D : Operation.Data, R> Flow<ApolloResponse<D>>.transformFlow(
    crossinline transform: (ApolloResponse<D>) -> R
): Flow<Result<R>> {
    // A response whose exception is a CacheMissException is dropped here, before mapping. It produces no emission
    // at all, not even a failure.
    val source = this.filter { response ->
        response.exception !is CacheMissException
    }
    return source.map { response ->
        val exception = response.exception
        val errors = response.errors
        // Order matters: a response exception wins over GraphQL errors. Any non-null errors list,
        // even an empty one, is a failure. transform runs only when both are null.
        when {
            exception != null -> Results.failure(exception)
            errors != null -> if (errors.hasFieldErrors()) {
                Results.failure(FieldErrorException(errors.groupFieldErrors()))
            } else {
                Results.failure(Exception(errors.joinMessages()))
            }
            else -> Results.success(transform(response))
        }
    }.catch { emit(Results.failure(Exception(it))) }
        .onStart { emit(Results.loading()) }
}

/**
 * Maps each ApolloResponse of this call to a [kotlin.Result] using [transformSuccess].
 *
 * - Responses whose exception is a [CacheMissException] are skipped.
 * - An exception on the response, or one thrown upstream, is emitted as a failure.
 */
fun <D : Operation.Data, R> ApolloCall<D>.transformSuccessFlow(
    transformSuccess: (ApolloResponse<D>) -> R
): Flow<kotlin.Result<R>> {
    // If every response is filtered out, the flow is empty and first() in awaitTransformed throws
    // NoSuchElementException.
    val source = this.toFlow().filter { it.exception !is CacheMissException }
    // An exception thrown by transformSuccess is caught below and emitted as a failure, after
    // which the flow ends.
    return source.map { response ->
        val exception = response.exception
        if (exception != null) {
            kotlin.Result.failure<R>(exception)
        } else {
            kotlin.Result.success(transformSuccess(response))
        }
    }.catch { emit(kotlin.Result.failure(it)) }
}
