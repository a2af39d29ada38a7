/*
 * Reads and writes the top-level data object of the change-password mutation. Its single field is
 * delegated to SuccessResultAdapter5, wrapped by obj() for the nested JSON object and by
 * nullable() for a JSON null.
 */
package app.graphql.adapter

import app.graphql3.ChangePasswordMutation.ChangePasswordData
import app.graphql3.ChangePasswordMutation.ChangePasswordPayload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChangePasswordAdapter : Adapter<ChangePasswordData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordData {
        var changePassword: ChangePasswordPayload? = null
        // The loop keeps reading while the next selected name is the one listed key, and any other
        // result ends it. A missing key therefore leaves changePassword null instead of failing.
        while(reader.selectName(KEYS) == 0) {
            changePassword = SuccessResultAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return ChangePasswordData(changePassword = changePassword)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordData) {
        // The key is always written, as a JSON null when changePassword is null.
        writer.name("changePassword")
        SuccessResultAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.changePassword)
    }

    private val KEYS: List<String> = listOf("changePassword")
}
