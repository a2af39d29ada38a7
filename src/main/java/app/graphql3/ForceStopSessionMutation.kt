/*
 * Describes the GraphQL mutation that force-stops a charging session, identified by an integer
 * session and a session-type choice. The Apollo runtime takes the text, name and id from the
 * document(), name() and id() methods. It writes the variables through serializeVariables and
 * parses the reply into Data with the adapter from adapter(). rootField anchors a prebuilt
 * selection set at the mutation root type. As a data class, two requests with the same session and
 * type compare equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ForceStopSessionSelection
import app.graphql.adapter.ForceStopSessionAdapter
import app.graphql.adapter.SessionAdapter
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.CommonFields

data class ForceStopSessionMutation(
  val session: Int,
  val sessionType: ChargingSessionTypeChoice,
) : Mutation<ForceStopSessionMutation.Data> {
  override fun adapter(): Adapter<Data> = ForceStopSessionAdapter.obj()

  /**
   * A fixed identifier for the operation, sent alongside or instead of the document text.
   */
  override fun id(): String =
      "3d6d4d7fef0acb35deb15e8462dfe3fe5c3555279bc923e10161dd850cd0f56b"

  override fun name(): String = "ForceStopSession"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // The whole mutation object is handed over, so the adapter reads session and sessionType from
    // it; both are required (non-null) in the document.
    SessionAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", CommonFields.mutationType)
         .selections(ForceStopSessionSelection.INSTANCE.selections)
         .build()

  /**
   * forceStopSession is nullable, so a reply without that field still parses; callers must check
   * it before reading success.
   */
  public data class Data(
    val forceStopSession: ForceStopSession?,
  ) : Mutation.Data

  public data class ForceStopSession(
    val success: Boolean,
  )

  public companion object {
    public fun document(): String =
        "mutation ForceStopSession(${'$'}session: Int!, ${'$'}sessionType: ChargingSessionTypeEnum!) { forceStopSession(session: ${'$'}session, sessionType: ${'$'}sessionType) { success } }"
  }
}
