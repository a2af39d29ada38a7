/*
 * Converts a ChargingLocationQuery.Node2, a deviceId with its evseIds list, to and from JSON. Both
 * keys are required, and only the items of the list may be null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ChargingLocationQuery

object DeviceEvseIdsAdapter : Adapter<ChargingLocationQuery.Node2> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       ChargingLocationQuery.Node2 {
     var deviceId: String? = null
     var evseIds: List<String?>? = null
 
     while (true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> deviceId = StringAdapter.fromJson(reader, customScalarAdapters)
         // NullableStringAdapter.list() accepts null items, so ["a", null] gives a two-element
         // list whose second entry is null. The list itself has no nullable() wrapper.
         1 -> evseIds = NullableStringAdapter.list().fromJson(reader,
             customScalarAdapters)
         else -> break
       }
     }
 
     if (deviceId == null) {
       missingField(reader, "deviceId")
     }
 
     // An absent evseIds key throws through missingField. Because of the order of the checks,
     // deviceId is reported first when both keys are absent.
     if (evseIds == null) {
       missingField(reader, "evseIds")
     }
 
     return ChargingLocationQuery.Node2(
       deviceId = deviceId,
       evseIds = evseIds
     )
   }
 
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Node2) {
     writer.name("deviceId")
     StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
 
     writer.name("evseIds")
     NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.evseIds)
   }
 
   private val RESPONSE_NAMES: List<String> = listOf(
     "deviceId",
     "evseIds"
   )
 }
