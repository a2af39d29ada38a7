package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.OrderJuiceCardMutation

/**
 * Top-level data for OrderJuiceCardMutation under the orderEjnCard key; the nested object goes
 * through SuccessWrapperAdapter.
 */
object OrderEjnCardAdapter  : Adapter<OrderJuiceCardMutation.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderJuiceCardMutation.Data {
     var orderEjnCard: OrderJuiceCardMutation.OrderEjnCard? = null
 
     while (true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> orderEjnCard =
             Adapters.nonNull(Adapters.obj(SuccessWrapperAdapter, false)).fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
 
 
     // Without a missingField check, an absent orderEjnCard is passed to Data as null.
     return OrderJuiceCardMutation.Data(
       orderEjnCard = orderEjnCard
     )
   }
 
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderJuiceCardMutation.Data) {
     writer.name("orderEjnCard")
     Adapters.nonNull(Adapters.obj(SuccessWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.orderEjnCard)
   }
 
   private val RESPONSE_NAMES: List<String> = listOf(
     "orderEjnCard"
   )
 }
