/*
 * Describes a GraphQL mutation with no variables that asks the server for a short-lived token and
 * when it expires. Apollo takes the name, document and id from this class and writes its (empty)
 * variables. It then parses the reply through the adapter into Data, whose nullable payload holds
 * the token string and an Instant.
 */
package app.graphql3


import kotlinx.datetime.Instant
import app.graphql.GenerateShortLivedAuthTokenSelection
import app.graphql.adapter.AuthTokenMutationAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
class GenerateShortLivedAuthTokenMutation : Mutation<GenerateShortLivedAuthTokenMutation.Data> {
  companion object Document {
    val document: String
      get() = "mutation GenerateShortLivedAuthToken { generateShortLivedAuthToken { shortLivedToken expires } }"
  }

  override fun id(): String = "c1a2853584c0972416d19a3f5e5e4a2e790c04eb16b19120ec4ffea28a09a5f8"

  override fun name(): String = "GenerateShortLivedAuthToken"

  override fun document(): String = document

  override fun adapter(): Adapter<Data> = AuthTokenMutationAdapter.obj()
  
  /**
   * The operation declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(GenerateShortLivedAuthTokenSelection.instance.selections).build()

  /**
   * The class holds no state, so any two instances are equal and share one hash code, unlike the
   * data-class operations that compare their variables.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  data class Data(
    val generateShortLivedAuthToken: Payload?
  ) : Mutation.Data

  data class Payload(
    val shortLivedToken: String,
    val expires: Instant
  ) {
    override fun toString(): String = "GenerateShortLivedAuthToken(shortLivedToken=$shortLivedToken, expires=$expires)"
  }
}
