/*
 * Converts the third-party authentication result between JSON and ThirdPartyAuthentication, which
 * holds two optional nested objects under the keys signup and login. fromJson fills each one from
 * whichever of those keys appear. It hands each nested object to ReferralTokenAdapter or
 * AuthTokenAdapter through obj().nullable(), so a JSON null and a missing key both give null.
 * writeValue goes the other way and always writes both keys in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ThirdPartyAuthenticationMutation.Login
import app.graphql3.ThirdPartyAuthenticationMutation.Signup
import app.graphql3.ThirdPartyAuthenticationMutation.ThirdPartyAuthentication

object AuthOptionsAdapter : Adapter<ThirdPartyAuthentication> {
    /**
     * selectName returns a position in this list, so signup must stay at index 0 and login at
     * index 1 to match the when branches in fromJson.
     */
    private val responseNames = listOf(
        "signup", "login"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ThirdPartyAuthentication
    ) = writeValue(writer, customScalarAdapters, value)


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThirdPartyAuthentication {
        var signup: Signup? = null
        var login: Login? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> signup = ReferralTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> login = AuthTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ThirdPartyAuthentication(
            signup = signup,
            login = login,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThirdPartyAuthentication) {
        writer.name("signup")
        ReferralTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signup)

        writer.name("login")
        AuthTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.login)
    }
}
