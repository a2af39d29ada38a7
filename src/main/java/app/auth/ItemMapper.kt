/*
 * Converts GraphQL account data into domain Account objects, dropping null entries.
 */
package app.auth

import app.graphql3.UserAccountsQuery
import app.model.Account
import app.model.EntityDomain
import com.apollographql.apollo.api.ApolloResponse

fun UserAccountsQuery.Account.toDomainItem(): Account {
    return Account(
        id = id.toString(),
        entityName = entityName,
        entityDomain = EntityDomain.entries.find { it.entityDomain == entityDomain } ?: EntityDomain.OEU,
        isFleetDriver = isFleetDriver == true,
    )
}

fun ApolloResponse<UserAccountsQuery.Data>.toItemList(): List<Account>? {
    return data?.me?.accounts?.mapNotNull { it?.toDomainItem() }
}
