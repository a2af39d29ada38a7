package app.graphql3

import app.graphql.ForceStopSessionSelection
import app.graphql.adapter.ForceStopSessionAdapter
import app.graphql.adapter.SessionAdapter
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.CommonFields

/**
 * session and sessionType are both required. The document declares sessionType as
 * ChargingSessionTypeEnum, while the Kotlin type is ChargingSessionTypeChoice.
 */
data class ForceStopSessionMutation(
  val session: Int,
  val sessionType: ChargingSessionTypeChoice,
) : i6.P_2<ForceStopSessionMutation.Data> {
  override fun a(): i6.a_2<Data> = i6.b_2.d(ForceStopSessionAdapter, false, 1, null)

  override fun b(): String =
      "3d6d4d7fef0acb35deb15e8462dfe3fe5c3555279bc923e10161dd850cd0f56b"

  override fun f(): String = "ForceStopSession"

  override fun c(): String = document()

  override fun d(
      writer: m6.g_2,
      customScalarAdapters: i6.z_2,
      withDefaultValues: Boolean,
  ) {
    SessionAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): i6.q_2 =
      i6.q_2.a_2("data", CommonFields.type)
         .d(ForceStopSessionSelection.getSelections())
         .b()

  /**
   * A null forceStopSession is not the same as success false. The payload itself may be missing,
   * while success, when present, is never null.
   */
  public data class Data(
    val forceStopSession: ForceStopSession?,
  ) : i6.P_2.a_2

  public data class ForceStopSession(
    val success: Boolean,
  )

  public companion object {
    public fun document(): String =
        "mutation ForceStopSession(${'$'}session: Int!, ${'$'}sessionType: ChargingSessionTypeEnum!) { forceStopSession(session: ${'$'}session, sessionType: ${'$'}sessionType) { success } }"
  }
}
