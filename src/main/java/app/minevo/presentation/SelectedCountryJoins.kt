package app.minevo.presentation

import app.model.Country
import app.plunge.data.PlungePricingStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import result.Result
import result.Results

/** The countries as results: loading first, then the list, or the failure that ended the query. */
internal val PlungePricingStream.stream: Flow<Result<List<Country>>>
    get() = flow.map<List<Country>, Result<List<Country>>> { Results.success(it) }
        .onStart { emit(Results.loading()) }
        .catch { emit(Results.failure(it as? Exception ?: Exception(it))) }

/* A result's state and contents, read as properties. */
internal val Result<*>.isSuccess: Boolean get() = isSuccess()
internal val Result<*>.isError: Boolean get() = isFailure()
internal val <T> Result<T>.data: T get() = getOrThrow()
internal val Result<*>.error: Exception get() = getException()
