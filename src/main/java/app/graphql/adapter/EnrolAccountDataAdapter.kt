/*
 * Reads and writes the response of the CPO subscription enrolment mutation, which has two nested
 * levels. EnrolAccountDataAdapter handles the data object. For its single root field, it opens the
 * nested object with obj() and passes it to EnrolAccountResultAdapter, which reads the success
 * flag. Both levels treat their field as optional, so a null or missing value comes through as
 * null instead of raising an error.
 */
package app.graphql.adapter

import app.graphql3.EnrolAccountInCPOSubscriptionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of EnrolAccountInCPOSubscriptionMutation: its root field enrolAccountInCpoSubscription.
 */
object EnrolAccountDataAdapter : Adapter<EnrolAccountInCPOSubscriptionMutation.Data> {
    private val RESPONSE_NAMES = listOf("enrolAccountInCpoSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnrolAccountInCPOSubscriptionMutation.Data {
        var enrolAccountInCpoSubscription: EnrolAccountInCPOSubscriptionMutation.EnrolAccountInCpoSubscription? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for JSON null first; only a real object reaches obj(), which
                // opens it and lets EnrolAccountResultAdapter read its keys.
                0 -> enrolAccountInCpoSubscription = EnrolAccountResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField here, so an absent root field gives the same null as an
        // explicit null.
        return EnrolAccountInCPOSubscriptionMutation.Data(enrolAccountInCpoSubscription = enrolAccountInCpoSubscription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnrolAccountInCPOSubscriptionMutation.Data) {
        writer.name("enrolAccountInCpoSubscription")
        // Writing mirrors the reading chain, so a null result is written as JSON null under the
        // same key.
        EnrolAccountResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.enrolAccountInCpoSubscription)
    }
}

/**
 * The enrolAccountInCpoSubscription result of EnrolAccountInCPOSubscriptionMutation.
 */
object EnrolAccountResultAdapter : Adapter<EnrolAccountInCPOSubscriptionMutation.EnrolAccountInCpoSubscription> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnrolAccountInCPOSubscriptionMutation.EnrolAccountInCpoSubscription {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys other than success are skipped, and the loop ends when selectName reports
                // the end of the object.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // success stays null when the key is absent or its value is null.
        return EnrolAccountInCPOSubscriptionMutation.EnrolAccountInCpoSubscription(success = success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnrolAccountInCPOSubscriptionMutation.EnrolAccountInCpoSubscription) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
