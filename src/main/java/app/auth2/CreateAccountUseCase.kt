/*
 * Creates an account from the sign-up details and verification token held in repositories, then
 * signs the user in and reports a flag from their profile. execute checks both inputs and runs
 * createAccountFlow. On success it authenticates with the returned token and clears the stored
 * sign-up state before fetching the profile. Inside createAccountFlow, a loading result is only a
 * retry signal: once a rejected code is cleared, flatMapLatest starts sign-up again, so that
 * loading value is never passed on.
 */
package app.auth2

import app.analytics2.StringFormatter
import app.auth.AuthResult
import app.charging3.AuthResponse
import app.model.SignUpAccountDetails
import app.model.UserToken
import app.strings.TranslationKey
import app.user.LoginEmailRepository
import app.user.ProfileFormState
import app.user.ReferralCodeRepository
import app.user.SignUpRepository
import app.user.SignUpVerificationTokenRepository
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import result.Result
import result.Results.failure
import result.Results.loading
import result.mapOnSuccess
import result.Results.success

internal class CreateAccountUseCase(
    private val authenticateFromAuthTokenResultUseCase: AuthenticateFromAuthTokenResultUseCase,
    private val signUpRepository: SignUpRepository,
    private val authDeferredCodeRegistrationRepository: ReferralCodeRepository,
    private val signUpVerificationTokenRepository: SignUpVerificationTokenRepository,
    private val electroResources: StringFormatter,
    private val loginEmailRepository: LoginEmailRepository,
    private val signUpAccountDetailsRepository: ProfileFormState,
    private val getUserProfileUseCase: UserProfileLoader,
) {

    private val logger = Logger.withTag("CreateAccountUseCase")

    /**
     * Logs the detailed reason under this class's tag, but the returned one-item flow carries only
     * the translated generic error title, so the reason does not reach the caller.
     */
    private fun <T> fail(message: String): Flow<Result<T>> {
        logger.e { "CreateAccountUseCase $message" }
        return flowOf(failure(Exception(electroResources.format(TranslationKey.ErrorTitle))))
    }

    private fun createAccountFlow(
        accountDetails: SignUpAccountDetails,
        verificationToken: String,
    ): Flow<Result<UserToken>> = flow {
        // Both deferred codes are read again on every attempt, so a retry sends whatever the
        // repository holds after a clear. The campaign code goes as affiliateCode and the referred
        // code as marketingCode.
        when (val result = signUpRepository.signUp(
            signUpAccountDetails = accountDetails,
            verificationToken = verificationToken,
            affiliateCode = authDeferredCodeRegistrationRepository.getCampaignCode(),
            marketingCode = authDeferredCodeRegistrationRepository.getUserReferredCode(),
        )) {
            is AuthResult.Success -> emit(success(result.userToken))
            is AuthResult.AuthorizationError -> emit(failure(Exception(electroResources.format(TranslationKey.ErrorTitle))))
            is AuthResult.InvalidMarketingCode -> {
                // The rejected referred code is cleared and loading is emitted, which the
                // flatMapLatest below turns into a fresh sign-up attempt.
                authDeferredCodeRegistrationRepository.clearUserReferredCode();emit(
                loading()
            )
            }

            is AuthResult.InvalidAffiliateCampaignCode -> {
                // Same retry path, for a rejected campaign code.
                authDeferredCodeRegistrationRepository.clearCampaignCode();emit(
                loading()
            )
            }

            // A null sign-up result gets the same generic error as an authorization error.
            null -> emit(failure(Exception(electroResources.format(TranslationKey.ErrorTitle))))
        }
    }.flatMapLatest { result ->
        if (result.isLoading()) {
            // A loading result means a rejected code was cleared, so the sign-up is attempted again.
            createAccountFlow(accountDetails, verificationToken)
        } else {
            flowOf(result)
        }
    }

    fun execute(): Flow<Result<Boolean>> {
        val accountDetails = signUpAccountDetailsRepository.currentValue
        val verificationToken = signUpVerificationTokenRepository.token
        if (accountDetails == null) {
            return fail("Null sign up details")
        }
        if (verificationToken == null) {
            return fail("Null verification token")
        }
        // Read once here only for the verbose log lines; each attempt reads the code again itself.
        val affiliateCampaignCode = authDeferredCodeRegistrationRepository.getCampaignCode()
        if (affiliateCampaignCode != null) Logger.v { "Adding user to affiliateCampaign: $affiliateCampaignCode" }

        return createAccountFlow(
            accountDetails, verificationToken
        ).mapOnSuccess { userToken ->
            if (affiliateCampaignCode != null) Logger.v { "Adding user to affiliateCampaign: Success" }
            // This block runs only after sign-up succeeded, so a failed attempt keeps the stored
            // details and token for another try. The stored state is cleared only after
            // authenticating with the new token.
            authenticateFromAuthTokenResultUseCase.authenticate(
                AuthResponse.Success(userToken), true
            )
            signUpVerificationTokenRepository.clearToken()
            authDeferredCodeRegistrationRepository.clearUserReferredCode()
            signUpAccountDetailsRepository.resetToInitial()
            loginEmailRepository.clearLoginEmail()
        }.flatMapLatest { statusResult ->
            when {
                statusResult.isSuccess() -> {
                    val userToken = statusResult.getOrThrow()
                    // Emits the first component of the profile's userStateFlags. A null profile or
                    // null flags gives success(false), not a failure.
                    getUserProfileUseCase.fetchUserProfile(true)?.userStateFlags?.let {
                        flowOf(success(it.component1()))
                    } ?: flowOf(success(false))
                }

                // Sign-up failures keep their exception, such as the generic error title.
                statusResult.isFailure() -> {
                    flowOf(failure(statusResult.getException()))
                }

                else -> flowOf(loading())
            }
        }
    }
}
