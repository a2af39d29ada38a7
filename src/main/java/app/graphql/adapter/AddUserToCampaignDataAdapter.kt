/*
 * Converts the AddUserToAffiliateCampaignMutation response between JSON and its generated classes
 * in two levels. AddUserToCampaignDataAdapter reads the root key and hands its value to
 * AddUserToCampaignResultAdapter, wrapped by obj() for the object braces and nullable() for JSON
 * null; the inner adapter reads the success flag. Neither level requires any key, so an empty
 * object parses to nulls rather than failing.
 */
package app.graphql.adapter

import app.graphql3.AddUserToAffiliateCampaignMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of AddUserToAffiliateCampaignMutation: its root field addUserToAffiliateCampaign.
 */
object AddUserToCampaignDataAdapter : Adapter<AddUserToAffiliateCampaignMutation.Data> {
    private val RESPONSE_NAMES = listOf("addUserToAffiliateCampaign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserToAffiliateCampaignMutation.Data {
        var addUserToAffiliateCampaign: AddUserToAffiliateCampaignMutation.AddUserToAffiliateCampaign? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null here gives null without calling the inner adapter; a present object
                // is passed to AddUserToCampaignResultAdapter.fromJson with the reader already
                // inside it.
                0 -> addUserToAffiliateCampaign = AddUserToCampaignResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddUserToAffiliateCampaignMutation.Data(addUserToAffiliateCampaign = addUserToAffiliateCampaign)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserToAffiliateCampaignMutation.Data) {
        // Only the key is written here; obj() opens and closes the nested object around the inner
        // toJson, and nullable() writes JSON null when the result is null.
        writer.name("addUserToAffiliateCampaign")
        AddUserToCampaignResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addUserToAffiliateCampaign)
    }
}

/**
 * The addUserToAffiliateCampaign result of AddUserToAffiliateCampaignMutation.
 */
object AddUserToCampaignResultAdapter : Adapter<AddUserToAffiliateCampaignMutation.AddUserToAffiliateCampaign> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserToAffiliateCampaignMutation.AddUserToAffiliateCampaign {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // success is read with NullableBooleanAdapter, so an absent key and an explicit null both
        // give success = null, while true and false are kept as sent.
        return AddUserToAffiliateCampaignMutation.AddUserToAffiliateCampaign(success = success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserToAffiliateCampaignMutation.AddUserToAffiliateCampaign) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
