/*
 * Builds CurrentBalanceQuery.Me by reading one JSON object twice. The first pass takes __typename;
 * then, after a rewind, CurrentBalanceFragmentAdapter reads the object in full. On output, the
 * fragment's fields are written flat into the same object after __typename.
 */
package app.graphql.adapter

import app.charging.graphql.CurrentBalanceFragmentAdapter
import app.graphql3.CurrentBalanceQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter2 : Adapter<CurrentBalanceQuery.Me> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CurrentBalanceQuery.Me {
        var __typename: String? = null

        // This pass looks only for __typename, and the loop stops on any selectName result other
        // than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // Go back to the start of the object so the fragment adapter reads the same fields
        reader.rewind()
        val currentBalanceFragment = CurrentBalanceFragmentAdapter.fromJson(
            reader,
            customScalarAdapters
        )

        // The __typename check runs after the fragment has been read. So an object without
        // __typename still goes through CurrentBalanceFragmentAdapter before missingField throws.
        return CurrentBalanceQuery.Me(
            __typename = __typename ?: run {
                missingField(reader, "__typename")
            },
            currentBalanceFragment = currentBalanceFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentBalanceQuery.Me,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so whatever it writes lands directly in the Me
        // object.
        CurrentBalanceFragmentAdapter.toJson(writer, customScalarAdapters, value.currentBalanceFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
