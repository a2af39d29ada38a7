/*
 * Reads and writes the top-level data of the verify issue mutation, which is one nullable
 * verifyIssue object. SuccessAdapter3 handles its success flag inside the braces added by obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.VerifyIssueMutation.Data
import app.graphql3.VerifyIssueMutation.VerifyIssue
internal object VerifyIssueAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("verifyIssue")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("verifyIssue")
        SuccessAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.verifyIssue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var verifyIssue: VerifyIssue? = null
        loop@ while (true) {
            // Index 0 is the only match, and any other selectName result ends the loop. A JSON
            // null value is kept as a null verifyIssue by nullable().
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> verifyIssue =
                    SuccessAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            verifyIssue = verifyIssue
        )
    }
}
