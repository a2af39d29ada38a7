package app.api

import app.evterel.DorbeTixResult
import app.graphql2.ErrorCode
import com.apollographql.apollo.api.Error

/** The result that the first known error code maps to; a plain failure when none maps. */
internal inline fun List<Error>.mapApiErrors(crossinline transform: (ErrorCode) -> DorbeTixResult?): DorbeTixResult =
    firstTransformedNonNull(transform) ?: DorbeTixResult.Failure
