/*
 * Holds the descriptor for GraphQL object GetEmbeddedSecretForNewPaymentInstruction, built from
 * its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GetEmbeddedSecretForNewPaymentInstructionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GetEmbeddedSecretForNewPaymentInstruction").build()
  }
}
