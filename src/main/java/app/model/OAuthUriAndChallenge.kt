/*
 * Holds a URI together with its challenge string as one value.
 */
package app.model

data class OAuthUriAndChallenge(val uri: String, val challenge: String)
