/*
 * Describes the UserAccounts GraphQL query, which takes no variables and fetches the current
 * user's accounts with their id, entity name, entity domain and fleet-driver flag. The response is
 * parsed into Data by MeAdapter. rootField builds the selection tree under the query type from
 * MeAccountsQuery.
 */
package app.graphql3

import app.graphql.MeAccountsQuery
import app.graphql.adapter.MeAdapter
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public class UserAccountsQuery : Query<UserAccountsQuery.Data> {
  public override fun adapter(): Adapter<Data> = MeAdapter.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // This query takes no variables.
  }

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryFieldArguments.queryType).selections(MeAccountsQuery.INSTANCE.selections).build()

  /**
   * The class has no fields, so any two instances of it are equal. hashCode agrees with this by
   * hashing the class, which gives equal queries the same hash.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val me: Me?,
  ) : Query.Data

  /**
   * Both me and accounts are nullable, so an absent list must be told apart from an empty one.
   */
  public data class Me(
    public val accounts: List<Account>?,
  )

  public data class Account(
    public val id: Int,
    public val entityName: String,
    public val entityDomain: String,
    public val isFleetDriver: Boolean?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "query UserAccounts { me { accounts { id entityName entityDomain isFleetDriver } } }"

    public val OPERATION_NAME: String = "UserAccounts"

    public val OPERATION_ID: String =
        "54157ad4dbf716c487b4373772b5a309b45cec437ea2a51531a2c6c508365525"
  }
}
