/*
 * Converts one account entry of KrakenAccountsQuery between JSON and KrakenAccount. fromJson
 * collects ten values into local nulls, matching each key by its index in RESPONSE_NAMES, and only
 * then builds the object; eight strings are required while pk and membershipActive are optional.
 * toJson writes all ten keys in list order, so optional values still appear, as JSON null when
 * unset.
 */
package app.graphql.adapter

import app.graphql3.KrakenAccountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField


/**
 * One account of krakenAccounts in KrakenAccountsQuery.
 */
object BillingInfoAdapter2 : Adapter<KrakenAccountsQuery.KrakenAccount> {
    /**
     * Each name's position is the case number used in fromJson; inserting or reordering a name
     * shifts every later case. Example: inserting a name at index 2 would route billingAddress
     * into case 3 and store it as billingAddressLine1.
     */
    private val RESPONSE_NAMES = listOf("number", "billingName", "billingAddress", "billingAddressLine1", "billingAddressLine2", "concatenatedAddressLines345", "billingAddressPostcode", "billingCountryCode", "pk", "membershipActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KrakenAccountsQuery.KrakenAccount {
        var number: String? = null
        var billingName: String? = null
        var billingAddress: String? = null
        var billingAddressLine1: String? = null
        var billingAddressLine2: String? = null
        var concatenatedAddressLines345: String? = null
        var billingAddressPostcode: String? = null
        var billingCountryCode: String? = null
        var pk: Int? = null
        var membershipActive: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null string adapter, so an explicit JSON null for a
                // required string fails while reading, before the missingField checks are reached.
                0 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> billingName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> billingAddress = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> billingAddressLine1 = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> billingAddressLine2 = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> concatenatedAddressLines345 = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> billingAddressPostcode = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> billingCountryCode = StringAdapter.fromJson(reader, customScalarAdapters)
                // pk and membershipActive use the nullable adapters, so a null or absent value is
                // kept as null instead of being rejected.
                8 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> membershipActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required values are checked only after the loop ends, in argument order; the first one
        // still null calls missingField, which throws, so an account is never built with a
        // required string missing. Example: an entry with every key except billingCountryCode
        // fails naming billingCountryCode.
        return KrakenAccountsQuery.KrakenAccount(number = number ?: missingField(reader, "number"), billingName = billingName ?: missingField(reader, "billingName"), billingAddress = billingAddress ?: missingField(reader, "billingAddress"), billingAddressLine1 = billingAddressLine1 ?: missingField(reader, "billingAddressLine1"), billingAddressLine2 = billingAddressLine2 ?: missingField(reader, "billingAddressLine2"), concatenatedAddressLines345 = concatenatedAddressLines345 ?: missingField(reader, "concatenatedAddressLines345"), billingAddressPostcode = billingAddressPostcode ?: missingField(reader, "billingAddressPostcode"), billingCountryCode = billingCountryCode ?: missingField(reader, "billingCountryCode"), pk = pk, membershipActive = membershipActive)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KrakenAccountsQuery.KrakenAccount) {
        // toJson writes bare name/value pairs; the surrounding braces come from whatever wraps
        // this adapter, such as obj().
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("billingName")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingName)
        writer.name("billingAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingAddress)
        writer.name("billingAddressLine1")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine1)
        writer.name("billingAddressLine2")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine2)
        writer.name("concatenatedAddressLines345")
        StringAdapter.toJson(writer, customScalarAdapters, value.concatenatedAddressLines345)
        writer.name("billingAddressPostcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingAddressPostcode)
        writer.name("billingCountryCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingCountryCode)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("membershipActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.membershipActive)
    }
}
