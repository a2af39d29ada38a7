/*
 * Runs a two-step card registration. verifyCode asks the remote source to start registration with
 * a code and stores the returned challenge locally. A code later stored through saveCode reaches
 * observeChallenge, which pairs it with that stored challenge and asks the remote source to
 * complete registration. The local challenge store is the shared state between the two steps, so
 * verifyCode must succeed first; otherwise observeChallenge emits a failure result.
 */
package app.account2

import app.paymentmethods.CardRegistrationRepository
import app.paymentmethods.ChallengeLocalDataSource
import app.paymentmethods.CodeLocalDataSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import result.Results

class ChallengeRepository(
    private val remoteDataSource: CardRegistrationRepository,
    private val challengeLocalDataSource: ChallengeLocalDataSource,
    private val codeLocalDataSource: CodeLocalDataSource,
) {
    suspend fun verifyCode(code: String): String? {
        val result = remoteDataSource.startRegistration(code)

        // A null result and a result without a uri both count as failure, so nothing is stored and
        // null is returned.
        if (result?.uri == null) {
            return null
        }
        challengeLocalDataSource.save(result.challenge)
        return result.uri
    }

    fun saveCode(code: String) {
        codeLocalDataSource.save(code)
    }

    fun observeChallenge() = codeLocalDataSource.observeCode()
        .distinctUntilChanged()
        .transformLatest { code ->
            val challenge = challengeLocalDataSource.getChallenge()
            // transformLatest cancels the work for an older code when a new distinct code arrives,
            // so only the newest code is completed.
            emitAll(
                if (challenge == null) {
                    flowOf(Results.failure(
                        IllegalArgumentException("Expected challenge in local data source")))
                } else {
                    // Both stores are cleared before the remote call, so a challenge is used for
                    // at most one completion attempt, and a later code finds no challenge and gets
                    // the failure result.
                    codeLocalDataSource.clear()
                    challengeLocalDataSource.clear()
                    remoteDataSource.completeRegistration(challenge, code)
                }
            )
        }
}
