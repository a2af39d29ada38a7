package app.graphql2


import com.apollographql.apollo.api.Optional
/**
 * pk has no default and must be given; type takes Optional.Absent when omitted.
 */
data class LocationPhotoUpload(
    val pk: Int,
    val type: Optional<Any?> = Optional.Absent
)
