package app.graphql.adapter

import app.graphql3.PersonalInfoQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * email, firstName and lastName are required. activeAccount may be absent or null, and a present
 * one is parsed by FleetDriverAdapter.
 */
object AccountDetailsAdapter : Adapter<PersonalInfoQuery.Me> {
    private val RESPONSE_NAMES = listOf("email", "firstName", "lastName", "activeAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PersonalInfoQuery.Me {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var activeAccount: PersonalInfoQuery.ActiveAccount? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The three required names use StringAdapter rather than NullableStringAdapter.
                0 -> email = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 ->
                    activeAccount =
                        Adapters.nullable(Adapters.obj(FleetDriverAdapter))
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // These checks run only after the whole object has been consumed, and email is checked
        // first, then firstName, then lastName.
        if (email == null) {
            Assertions.missingField(reader, "email")
        }

        if (firstName == null) {
            Assertions.missingField(reader, "firstName")
        }

        if (lastName == null) {
            Assertions.missingField(reader, "lastName")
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
        // toJson writes the fields in a fixed order, whatever order they arrived in.
        writer.name("email")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("firstName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        writer.name("activeAccount")
        Adapters.nullable(Adapters.obj(FleetDriverAdapter)).toJson(writer, customScalarAdapters, value.activeAccount)
    }
}
