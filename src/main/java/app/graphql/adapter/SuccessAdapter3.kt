/*
 * Reads and writes the result of verifying an issue, a single nullable success flag, through the
 * built-in nullable Boolean adapter. VerifyIssueAdapter wraps this object with obj() and
 * nullable().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.VerifyIssueMutation.VerifyIssue
internal object SuccessAdapter3 : Adapter<VerifyIssue> {
    private val RESPONSE_NAMES = listOf("success")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyIssue) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyIssue {
        var success: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent or JSON null success key gives a VerifyIssue with a null flag, since there is
        // no missingField fallback.
        return VerifyIssue(
            success = success
        )
    }
}
