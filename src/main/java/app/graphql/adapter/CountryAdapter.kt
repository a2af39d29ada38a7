/*
 * Converts one country node of the countries query between JSON and Node. fromJson collects five
 * fields in whatever order the reader yields them and then requires all of them. toJson writes the
 * same five keys in a fixed order. KEYS ties each field name to the index that the when branches
 * match on, so the list and the branches must change together.
 */
package app.graphql.adapter

import app.graphql3.CountriesQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CountryAdapter : Adapter<Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var name: String? = null
        var alpha2: String? = null
        var alpha3: String? = null
        var isValidDeliveryLocation: Boolean? = null
        var isSignupSupported: Boolean? = null
        // selectName gives the index of the next name found in KEYS, and each index fills its
        // matching local. Any other result breaks out of the loop. A repeated key overwrites the
        // earlier value.
        while(true) {
            when (reader.selectName(KEYS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> alpha2 = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> alpha3 = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isValidDeliveryLocation = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isSignupSupported = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks run after the loop so that fields may arrive in any order. missingField
        // throws for the first field still null and names it. For example, a node lacking both
        // alpha3 and isSignupSupported fails naming alpha3, because that check comes first.
        if (name == null) {
            missingField(reader, "name")
        }
        if (alpha2 == null) {
            missingField(reader, "alpha2")
        }
        if (alpha3 == null) {
            missingField(reader, "alpha3")
        }
        if (isValidDeliveryLocation == null) {
            missingField(reader, "isValidDeliveryLocation")
        }
        if (isSignupSupported == null) {
            missingField(reader, "isSignupSupported")
        }
        // The !! assertions cannot fail here, because every null case above has already thrown.
        return Node(
            name = name!!,
            alpha2 = alpha2!!,
            alpha3 = alpha3!!,
            isValidDeliveryLocation = isValidDeliveryLocation!!,
            isSignupSupported = isSignupSupported!!
        )
    }

    /**
     * All five fields are non-null, so each is written with a non-nullable adapter and no key is
     * ever skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("alpha2")
        StringAdapter.toJson(writer, customScalarAdapters, value.alpha2)
        writer.name("alpha3")
        StringAdapter.toJson(writer, customScalarAdapters, value.alpha3)
        writer.name("isValidDeliveryLocation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isValidDeliveryLocation)
        writer.name("isSignupSupported")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSignupSupported)
    }

    private val KEYS: List<String> = listOf("name", "alpha2", "alpha3", "isValidDeliveryLocation", "isSignupSupported")
}
