package app.paymentmethods

/**
 * The challenge of a Kraken registration that was started, kept in memory until its callback code comes back.
 */
class ChallengeLocalDataSource {
    private var challenge: String? = null

    fun save(challenge: String) {
        this.challenge = challenge
    }

    fun getChallenge(): String? = challenge

    fun clear() {
        challenge = null
    }
}
