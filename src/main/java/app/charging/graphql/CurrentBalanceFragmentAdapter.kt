/*
 * Converts CurrentBalanceFragment to and from JSON through its single required currentBalance key.
 * The nested amount-and-currency object goes to MoneyAdapter inside obj(), which opens and closes
 * that object. fromJson rejects input that lacks the key, and toJson writes the key together with
 * its object.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
internal object CurrentBalanceFragmentAdapter : Adapter<CurrentBalanceFragment> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
            "currentBalance"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBalanceFragment {
        var currentBalance: CurrentBalanceFragment.CurrentBalance? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentBalance = MoneyAdapter.obj().fromJson(
                        reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent currentBalance is reported through missingField instead of producing a
        // fragment. A present one has already had its amount and currency checked by MoneyAdapter.
        if (currentBalance == null) {
            missingField(reader, "currentBalance")
        }

        return CurrentBalanceFragment(
                currentBalance = currentBalance
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBalanceFragment) {
        writer.name("currentBalance")
        MoneyAdapter.obj().toJson(writer, customScalarAdapters, value.currentBalance)
    }
}
