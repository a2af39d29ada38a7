/*
 * Combines an observed id token with the account id of a freshly fetched user profile into one
 * result stream. Each token emission is mapped by flatMapLatest. A successful token triggers the
 * profile fetch, a failed token forwards its exception, and anything else becomes loading. A
 * second stage re-wraps each result in the same three cases.
 */
package app.auth2

import app.charging3.VehicleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import result.Result
import result.Results.failure
import result.Results.loading
import result.Results.success

/**
 * Emits the id token paired with the account id of the user profile.
 */
class FetchUserProfileUseCase(
    private val authenticatorApiService: VehicleRepository,
    private val getUserProfileUseCase: UserProfileLoader,
) {
    /**
     * flatMapLatest cancels a profile fetch still running for an earlier token when a new token
     * arrives.
     */
    fun fetchUserProfile(): Flow<Result<Pair<String, String>>> {
        return authenticatorApiService.observeMessage().flatMapLatest { idToken ->
            if (idToken.isSuccess) {
                val token = idToken.getOrThrow()
                // Pair the token with the account id of the fetched profile.
                getUserProfileUseCase.fetchUserProfile().let {
                    val result = if (it != null) {
                        success(token to it.accountId)
                    } else {
                        // A missing profile becomes a failure with a fixed message, even though
                        // the token itself was valid.
                        failure(Exception("Failed to fetch user profile"))
                    }
                    flowOf(result)
                }
            } else if (idToken.isFailure) {
                flowOf(failure(idToken.exceptionOrNull()))
            } else {
                flowOf(loading())
            }
        }.flatMapLatest {
            if (it.isSuccess) {
                flowOf(it)
            } else if (it.isFailure) {
                flowOf(failure(it.exceptionOrNull()))
            } else {
                flowOf(loading())
            }
        }
    }
}
