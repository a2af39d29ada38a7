/*
 * Maps the identity-code object of the user profile query, which holds two optional strings for
 * the iOS and Android codes. Both fields are nullable, so parsing never fails when either one is
 * absent or null; that code just stays null. Writing always emits both names, and a null value is
 * written as JSON null.
 */
package app.graphql.adapter

import app.graphql3.UserProfileQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AppCodesAdapter : Adapter<UserProfileQuery.IntercomIdentityCode> {
    private val RESPONSE_FIELDS = listOf(
        "iosCode",
        "androidCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQuery.IntercomIdentityCode {
        var _iosCode: String? = null
        var _androidCode: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _iosCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // If a name appears twice in the object, the later value wins, because each match
                // simply reassigns the local.
                1 -> _androidCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserProfileQuery.IntercomIdentityCode(
            iosCode = _iosCode,
            androidCode = _androidCode,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileQuery.IntercomIdentityCode) {
        writer.name("iosCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.getIosCode())
        writer.name("androidCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.getAndroidCode())
    }
}
