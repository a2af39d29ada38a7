/*
 * Writes the variables of VerifyIssueMutation into an object the caller has opened: the required
 * Int issue first, then activeIssue only when it holds an Optional.Present value.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import app.graphql3.VerifyIssueMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object IssueSerializer {
    fun write(writer: JsonWriter, value: VerifyIssueMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("issue")
        IntAdapter.toJson(writer, customScalarAdapters, value.issue)
        // Optional variables are only written when a value is present
        if(value.activeIssue is Optional.Present) {
            writer.name("activeIssue")
            // present() unwraps the Optional for BooleanAdapter, so an Absent activeIssue omits
            // the key instead of sending null.
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.activeIssue)
        }
    }
}
