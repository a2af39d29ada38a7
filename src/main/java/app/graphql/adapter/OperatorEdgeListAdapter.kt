/*
 * Reads and writes the AllDisplayOperators connection that AllDisplayOperatorsAdapter uses. Its
 * required edges array is parsed item by item with NodeAdapter7 wrapped in obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AllDisplayOperatorsQuery

object OperatorEdgeListAdapter : Adapter<AllDisplayOperatorsQuery.AllDisplayOperators> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       AllDisplayOperatorsQuery.AllDisplayOperators {
       // Null until the edges key is read. If the response never contains it, the check below
       // throws via missingField instead of building an object without edges.
       var edges: List<AllDisplayOperatorsQuery.Edge>? = null
   
       while (true) {
           when (reader.selectName(RESPONSE_NAMES)) {
               0 -> edges =
                       NodeAdapter7.obj().list().fromJson(reader, customScalarAdapters)
               else -> break
           }
       }
   
       if (edges == null) {
           missingField(reader, "edges")
       }
   
       return AllDisplayOperatorsQuery.AllDisplayOperators(
               edges = edges
       )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllDisplayOperatorsQuery.AllDisplayOperators) {
       writer.name("edges")
       // Writes edges as a JSON array of objects, each produced by NodeAdapter7 inside braces
       // added by obj().
       NodeAdapter7.obj().list().toJson(writer, customScalarAdapters, value.edges)
   }

   private val RESPONSE_NAMES: List<String> = listOf(
      "edges"
  )
}
