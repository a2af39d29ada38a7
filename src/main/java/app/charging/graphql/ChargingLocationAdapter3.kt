/*
 * Converts the session's Location between JSON and SessionFragment.Location, handing the nested
 * operator object to ProviderAdapter. fromJson reads keys in whatever order they arrive into nine
 * locals, checks the three required ones, and then builds the Location. toJson writes every key
 * back in RESPONSE_NAMES order, nulls included. Both methods expect the enclosing JSON object to
 * be open already, which ChargePointAdapter arranges by calling this adapter through obj().
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
/**
 * Reads and writes the session's Location with nine keys. Only pk, chargingLocationPk and __typename are
 * required. name, address, city, postalCode, country and operator may be absent and stay null.
 */
object ChargingLocationAdapter3: Adapter<SessionFragment.Location> {
    /**
     * A name's index here is the when branch it takes in fromJson, so "__typename" at index 8
     * fills the local typename, which becomes the __typename property.
     */
    private val RESPONSE_NAMES = listOf(
        "pk", "chargingLocationPk", "name", "address", "city",
        "postalCode", "country", "operator", "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment.Location {
        var pk: Int? = null
        var chargingLocationPk: String? = null
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: String? = null
        var operator: SessionFragment.Operator? = null
        var typename: String? = null
        // A repeated key overwrites its earlier value, and the loop stops once selectName returns
        // an index that no branch handles.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                // This key is read with StringAdapter, not the NullableStringAdapter used by the
                // optional keys after it, so it is not declared to accept JSON null.
                1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // operator may be JSON null, through nullable(), or an object that obj() opens and
                // closes around ProviderAdapter.
                7 -> operator = ProviderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField raises an error instead of returning, so the order of these checks decides
        // which absent key is reported; with both pk and __typename missing, pk is the one named.
        if (pk == null) {
            missingField(reader, "pk")
        }

        if (chargingLocationPk == null) {
            missingField(reader, "chargingLocationPk")
        }

        if (typename == null) {
            missingField(reader, "__typename")
        }

        return SessionFragment.Location(
            pk = pk,
            chargingLocationPk = chargingLocationPk,
            name = name,
            address = address,
            city = city,
            postalCode = postalCode,
            country = country,
            operator = operator,
            __typename = typename
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionFragment.Location
    ) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)

        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)

        // Optional keys are still written, so a null city comes out as "city": null rather than
        // being left out.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)

        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

        writer.name("postalCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

        writer.name("operator")
        ProviderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.operator)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }

}
