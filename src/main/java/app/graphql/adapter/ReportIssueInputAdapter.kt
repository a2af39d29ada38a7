/*
 * Writes the variables of the report-an-issue mutation into an object the caller has opened:
 * locationId and reportAnIssueCategory always, and evses and comment only when they are
 * Optional.Present.
 */
package app.graphql.adapter

import app.graphql3.ReportAnIssueMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object ReportIssueInputAdapter {
    fun write(writer: JsonWriter, value: ReportAnIssueMutation, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
      writer.name("locationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
      writer.name("reportAnIssueCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.reportAnIssueCategory)

      if (value.evses is Optional.Present) {
        writer.name("evses")
        // The chain accepts both a null list and null entries. Present(listOf(1, null)) writes [1,
        // null], Present(null) writes "evses": null, and Absent writes no key.
        NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.evses)
      }

      if (value.comment is Optional.Present) {
        writer.name("comment")
        // Present(null) writes "comment": null, while Absent leaves the key out.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
      }
    }
  }
