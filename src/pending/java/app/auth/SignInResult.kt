/*
 * Reads the mutation's success flag, treating missing data or a missing flag as false.
 */
package app.auth

import app.graphql3.UpdateNameMutation
import com.apollographql.apollo3.api.ApolloResponse

fun ApolloResponse<UpdateNameMutation.Data>.toSignInResult(): Boolean {
    return data?.updateNameDetails?.success ?: false
}
