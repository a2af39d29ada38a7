package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.AllDisplayOperatorsQuery

/**
 * Parses the edges list of allDisplayOperators, with each element read through NodeAdapter7.
 */
object OperatorEdgeListAdapter : Adapter<AllDisplayOperatorsQuery.AllDisplayOperators> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       AllDisplayOperatorsQuery.AllDisplayOperators {
       var edges: List<AllDisplayOperatorsQuery.Node?>? = null
   
       while (true) {
           when (reader.selectName(RESPONSE_NAMES)) {
               0 -> edges =
                       Adapters.list(Adapters.nonNull(Adapters.obj(NodeAdapter7, false))).fromJson(reader, customScalarAdapters)
               else -> break
           }
       }
   
       // Only a missing edges key is reported; a present but empty list passes through unchanged.
       if (edges == null) {
           AdapterUtils.missingField(reader, "edges")
       }
   
       return AllDisplayOperatorsQuery.AllDisplayOperators(
               edges = edges
       )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllDisplayOperatorsQuery.AllDisplayOperators) {
       writer.name("edges")
       Adapters.list(Adapters.nonNull(Adapters.obj(NodeAdapter7, false))).toJson(writer, customScalarAdapters, value.edges)
   }

   /**
    * The branch indices in fromJson are positions in this list, so the two must change together.
    */
   private val RESPONSE_NAMES: List<String> = listOf(
      "edges"
  )
}
