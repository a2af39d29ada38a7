/*
 * Reads and writes the membership mutation's result object, which has one required Boolean named
 * success.
 */
package app.graphql.adapter

import app.graphql3.AddKrakenMembershipMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SuccessAdapter6 : Adapter<AddKrakenMembershipMutation.AddKrakenMembership> {
    private val RESPONSE_FIELDS = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddKrakenMembershipMutation.AddKrakenMembership {
        // A nullable local lets the code tell "never seen" apart from false; a plain Boolean
        // defaulting to false would hide a missing field.
        var _success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If success never appeared, missingField throws. A reply of {} therefore fails, while
        // {"success": false} builds an object with success set to false.
        return AddKrakenMembershipMutation.AddKrakenMembership(
            success = _success ?: missingField(reader, "success"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddKrakenMembershipMutation.AddKrakenMembership) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
