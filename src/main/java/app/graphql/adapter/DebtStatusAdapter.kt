/*
 * Handles the profile's financial-info object, whose single optional field debtStatus becomes a
 * DebtWarningStatus through SlugAdapter. The field is wrapped in nullable() in both directions. A
 * missing or null debtStatus yields an object whose debtStatus is null, and writing a null emits
 * JSON null.
 */
package app.graphql.adapter

import app.adapter.SlugAdapter
import app.graphql2.DebtWarningStatus
import app.graphql3.UserProfileQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object DebtStatusAdapter : Adapter<UserProfileQuery.UserProfileFinancialInfo> {
    private val RESPONSE_FIELDS = listOf("debtStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQuery.UserProfileFinancialInfo {
        var _debtStatus: DebtWarningStatus? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() consumes a JSON null itself, so only non-null values reach
                // SlugAdapter.
                0 -> _debtStatus = SlugAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserProfileQuery.UserProfileFinancialInfo(
            debtStatus = _debtStatus,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileQuery.UserProfileFinancialInfo) {
        writer.name("debtStatus")
        SlugAdapter.nullable().toJson(writer, customScalarAdapters, value.getDebtStatus())
    }
}
