/*
 * Exposes the GraphQL object type AddUserToAffiliateCampaign, built once from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AddUserToAffiliateCampaignType {
    companion object {
        val type = ObjectType.Builder("AddUserToAffiliateCampaign").build()
    }
}
