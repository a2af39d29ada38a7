package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.ChargingLocationQuery

/**
 * Groups EVSE ids under one deviceId. Both fields are required.
 */
object DeviceEvseIdsAdapter : Adapter<ChargingLocationQuery.DeviceGrouping> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       ChargingLocationQuery.DeviceGrouping {
     var deviceId: String? = null
     var evseIds: List<String?>? = null
 
     while (true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> deviceId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
         // List entries go through the nullable string adapter, which matches the List<String?>
         // element type.
         1 -> evseIds = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader,
             customScalarAdapters)
         else -> break
       }
     }
 
     // Both checks run after the loop, and deviceId is checked before evseIds.
     if (deviceId == null) {
       AdapterUtils.missingField(reader, "deviceId")
     }
 
     if (evseIds == null) {
       AdapterUtils.missingField(reader, "evseIds")
     }
 
     return ChargingLocationQuery.DeviceGrouping(
       deviceId = deviceId,
       evseIds = evseIds
     )
   }
 
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.DeviceGrouping) {
     writer.name("deviceId")
     Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
 
     writer.name("evseIds")
     Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.evseIds)
   }
 
   private val RESPONSE_NAMES: List<String> = listOf(
     "deviceId",
     "evseIds"
   )
 }
