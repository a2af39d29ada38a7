/*
 * Parses and writes card nodes of AllMyJuiceCardsQuery. The CardDesignOptions and EjnTokenStatus
 * values go through NameAdapter and ServiceAdapter, and the other fields go through Apollo's
 * built-in scalar adapters. fromJson collects fields by key into locals, checks the required ones,
 * and then builds the node; toJson writes the same six keys back in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.graphql3.AllMyJuiceCardsQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.CardDesignOptions
import app.graphql2.EjnTokenStatus
import app.adapter.NameAdapter
import app.adapter.ServiceAdapter

/**
 * Reads and writes one card node of AllMyJuiceCardsQuery. number, status and id are required; design,
 * nameOnCard and pk may be absent or null.
 */
object PaymentCardAdapter : Adapter<AllMyJuiceCardsQuery.Node> {
  /**
   * The when branches in fromJson rely on this order, running from "design" at 0 to "pk" at 5.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "design",
      "nameOnCard",
      "number",
      "status",
      "id",
      "pk",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllMyJuiceCardsQuery.Node {
    var design: CardDesignOptions? = null
    var nameOnCard: String? = null
    var number: String? = null
    var status: EjnTokenStatus? = null
    var id: String? = null
    var pk: Int? = null

    // A key outside the list never sets a variable, a repeated key keeps its last value, and the
    // first result outside 0..5 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only design is wrapped with nullable(), so NameAdapter never receives a JSON null;
        // status is handed to ServiceAdapter directly.
        0 -> design = NameAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> nameOnCard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = ServiceAdapter.fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // pk is read with NullableIntAdapter, so a JSON null here leaves pk null instead of
        // failing the parse.
        5 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, which stops parsing before the node is built if number, status or id
    // was never set.
    if (number == null) {
      missingField(reader, "number")
    }

    if (status == null) {
      missingField(reader, "status")
    }

    if (id == null) {
      missingField(reader, "id")
    }

    return AllMyJuiceCardsQuery.Node(
      design = design,
      nameOnCard = nameOnCard,
      number = number,
      status = status,
      id = id,
      pk = pk,
    )
  }

  /**
   * Writes into an object the caller has already begun. A null design, nameOnCard or pk becomes a
   * JSON null entry rather than being skipped.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllMyJuiceCardsQuery.Node,
  ) {
    writer.name("design")
    NameAdapter.nullable().toJson(writer, customScalarAdapters, value.design)

    writer.name("nameOnCard")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameOnCard)

    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)

    writer.name("status")
    ServiceAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
  }
}
