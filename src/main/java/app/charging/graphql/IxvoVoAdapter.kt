/*
 * Converts a charging-session object to and from SessionFragment, including an inline fragment
 * that applies only to one concrete type. fromJson makes a first pass collecting twelve listed
 * fields and requires __typename. When the type condition holds, it rewinds and makes a second
 * pass over the same object with StatusFragmentAdapter. Nested objects go through obj(), and
 * optional ones through nullable(), so JSON null gives a null property. toJson writes the same
 * names in fieldNames order, then writes the fragment's fields, if present, into the same object
 * without a key of their own.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import app.adapter.ColorAdapter
import app.adapter.TimeAdapter
import app.data.latlng.ValueScalarAdapter
import app.graphql2.BasicSessionStatus
import app.graphql2.ChargingSessionTypeChoice
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import java.math.BigDecimal
import app.graphql.adapter.BigDecimalAdapter

internal object IxvoVoAdapter : Adapter<SessionFragment> {
  /**
   * Positions here match the when branches 0 to 11 in fromJson, so inserting a name shifts every
   * later index.
   */
  private val fieldNames = listOf("__typename", "sessionType", "createdAt", "soc", "approxSpend", "updatedAt", "basicStatus", "duration", "kwh", "pk", "evse", "connector")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment {
    var typename: String? = null
    var sessionType: ChargingSessionTypeChoice? = null
    var createdAt: Instant? = null
    var soc: BigDecimal? = null
    var approxSpend: SessionFragment.ApproxSpend? = null
    var updatedAt: Instant? = null
    var basicStatus: BasicSessionStatus? = null
    var duration: Int? = null
    var kwh: BigDecimal? = null
    var pk: Int? = null
    var evse: SessionFragment.Evse? = null
    var connector: SessionFragment.Connector? = null
    // This is the first pass, and it ends as soon as selectName returns a value outside 0 to 11.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sessionType = ColorAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        3 -> soc = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> approxSpend = ApproxSpendAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> updatedAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        6 -> basicStatus = TimeAdapter.fromJson(reader, customScalarAdapters)
        // duration uses the non-null IntAdapter, while pk below it uses NullableIntAdapter, so of
        // the two only pk takes JSON null.
        7 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> kwh = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
        9 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> evse = ChargePointAdapter.obj().fromJson(reader, customScalarAdapters)
        11 -> connector = ChargingRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This check runs before the fragment step because the type condition needs the typename. A
    // missing __typename raises IllegalStateException with this message, ahead of any missingField
    // error.
    check(typename != null) {
      "__typename was not found"
    }

    var onRenneLioSessionType: SessionFragment.OnRenneLioSessionType? = null
    // The inline fragment is read only when this type condition holds. Otherwise
    // onRenneLioSessionType stays null.
    if (possibleTypes("RenneLioSessionType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind() // read the same object again for the inline fragment
      // StatusFragmentAdapter reads the object on its own; the first-pass locals are neither given
      // to it nor changed by it.
      onRenneLioSessionType = StatusFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    // soc, approxSpend, kwh, pk and connector pass through unchecked and stay null when absent.
    // The other fields throw through missingField, with the first failure in argument order.
    return SessionFragment(
      __typename = typename,
      sessionType = sessionType ?: missingField(reader, "sessionType"),
      createdAt = createdAt ?: missingField(reader, "createdAt"),
      soc = soc,
      approxSpend = approxSpend,
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      basicStatus = basicStatus ?: missingField(reader, "basicStatus"),
      duration = duration ?: missingField(reader, "duration"),
      kwh = kwh,
      pk = pk,
      evse = evse ?: missingField(reader, "evse"),
      connector = connector,
      onRenneLioSessionType = onRenneLioSessionType
    )
  }

  /**
   * Writes names and values only, with no beginObject or endObject here, so the caller, such as an
   * obj() wrapper, must have opened the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("sessionType")
    ColorAdapter.toJson(writer, customScalarAdapters, value.sessionType)
    writer.name("createdAt")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("soc")
    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.soc)
    writer.name("approxSpend")
    ApproxSpendAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.approxSpend)
    writer.name("updatedAt")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("basicStatus")
    TimeAdapter.toJson(writer, customScalarAdapters, value.basicStatus)
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("kwh")
    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.kwh)
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("evse")
    ChargePointAdapter.obj().toJson(writer, customScalarAdapters, value.evse)
    writer.name("connector")
    ChargingRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.connector)
    // Fragment fields are merged into the current object with no name before them, mirroring how
    // fromJson read them by rewinding rather than from a nested key.
    if (value.onRenneLioSessionType != null) {
      StatusFragmentAdapter.toJson(writer, customScalarAdapters, value.onRenneLioSessionType)
    }
  }
}
