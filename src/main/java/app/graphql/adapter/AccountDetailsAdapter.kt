/*
 * Converts the JSON object for PersonalInfoQuery.Me to and from its Kotlin model. fromJson reads
 * the object's members by their index in RESPONSE_NAMES and fails if email, firstName or lastName
 * is missing. It hands the nested activeAccount object to FleetDriverAdapter. toJson writes the
 * same four names back in a fixed order. Neither method opens or closes the enclosing object, so
 * whoever uses this adapter wraps it with obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.PersonalInfoQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AccountDetailsAdapter : Adapter<PersonalInfoQuery.Me> {
    /**
     * Order matters here: selectName returns the index of the matched name, and the when branches
     * in fromJson map 0 to email through 3 to activeAccount. Adding or moving a name here means
     * changing those branches too.
     */
    private val RESPONSE_NAMES = listOf("email", "firstName", "lastName", "activeAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PersonalInfoQuery.Me {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var activeAccount: PersonalInfoQuery.ActiveAccount? = null

        // Keys may arrive in any order. A key repeated in the response overwrites the earlier
        // value, and the loop ends once selectName finds no further listed name.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null activeAccount, and obj() makes the
                // nested adapter consume the braces of the inner object.
                3 ->
                    activeAccount =
                        FleetDriverAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // missingField throws, so an absent or null email stops parsing here. activeAccount has no
        // such check and may stay null.
        if (email == null) {
            missingField(reader, "email")
        }

        if (firstName == null) {
            missingField(reader, "firstName")
        }

        if (lastName == null) {
            missingField(reader, "lastName")
        }

        return PersonalInfoQuery.Me(
            email = email,
            firstName = firstName,
            lastName = lastName,
            activeAccount = activeAccount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PersonalInfoQuery.Me
    ) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        writer.name("activeAccount")
        FleetDriverAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.activeAccount)
    }
}
