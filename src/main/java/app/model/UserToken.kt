/*
 * A pair of token strings that kotlinx.serialization can encode and decode.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserToken(
    val token: String,
    val refreshToken: String
)
