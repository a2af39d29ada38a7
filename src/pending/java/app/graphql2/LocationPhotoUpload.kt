package app.graphql2

import i6.W_2

/**
 * pk has no default and must be given; type takes W_2.a_2 when omitted.
 */
data class LocationPhotoUpload(
    val pk: Int,
    val type: W_2<Any?> = W_2.a_2
)
