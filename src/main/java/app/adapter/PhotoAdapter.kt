/*
 * Reads and writes CommunityFlaggedIssueStateChoice as its raw value in GraphQL JSON.
 */
package app.adapter

import app.graphql2.CommunityFlaggedIssueStateChoice
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PhotoAdapter : Adapter<CommunityFlaggedIssueStateChoice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityFlaggedIssueStateChoice {
        // Non-null only: `!!` throws on a null token, so nullable fields must wrap this adapter
        // before use.
        return CommunityFlaggedIssueStateChoice.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityFlaggedIssueStateChoice) {
        // Writes rawValue, the form fromJson parses.
        writer.value(value.rawValue)
    }
}
