package app.auth2

import result.Result

/** [FetchUserProfileUseCase]'s names for the result's state checks and its failure's exception. */
internal val Result<*>.isSuccess: Boolean get() = isSuccess()

internal val Result<*>.isFailure: Boolean get() = isFailure()

internal fun Result<*>.exceptionOrNull(): Exception = getException()
