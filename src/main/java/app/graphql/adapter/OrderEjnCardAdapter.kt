/*
 * Parses and writes the data object returned by OrderJuiceCardMutation. Its single key,
 * orderEjnCard, is read with SuccessWrapperAdapter inside obj() and nullable().
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OrderJuiceCardMutation

object OrderEjnCardAdapter  : Adapter<OrderJuiceCardMutation.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderJuiceCardMutation.Data {
     // No missingField check follows, so a response with the key absent or null still yields a
     // Data with orderEjnCard null.
     var orderEjnCard: OrderJuiceCardMutation.OrderEjnCard? = null
 
     while (true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> orderEjnCard =
             SuccessWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
 
 
     return OrderJuiceCardMutation.Data(
       orderEjnCard = orderEjnCard
     )
   }
 
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderJuiceCardMutation.Data) {
     // The key is always written, as JSON null when the field is null, so the output always
     // carries orderEjnCard.
     writer.name("orderEjnCard")
     SuccessWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderEjnCard)
   }
 
   private val RESPONSE_NAMES: List<String> = listOf(
     "orderEjnCard"
   )
 }
