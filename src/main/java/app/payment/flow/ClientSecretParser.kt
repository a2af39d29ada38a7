/*
 * Extracts the ID that precedes the first "_secret" in a client secret, failing when that marker
 * is absent.
 */
package app.payment.flow

import result.Result
import result.Results

class ClientSecretParser {
    fun parseClientSecret(clientSecret: String): Result<String> {
        val setupIntentParts = clientSecret.split("_secret")
        // For "seti_1_secret_x", split gives two parts and returns "seti_1". With no marker, split
        // returns one part.
        return if (setupIntentParts.size >= 2) {
            val setupIntentID = setupIntentParts.first()
            Results.success(setupIntentID)
        } else {
            Results.failure(Exception("Invalid clientSecret format"))
        }
    }
}
