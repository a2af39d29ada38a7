/*
 * Converts the login result of the third-party authentication mutation between JSON and
 * ThirdPartyAuthenticationMutation.Login. fromJson collects the three fields in any order into
 * nullable locals, then rejects the object if any of them is absent or null. write emits the
 * fields in a fixed order, and toJson simply forwards to it; neither writes the enclosing object
 * braces.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.ThirdPartyAuthenticationMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AuthTokenAdapter : Adapter<ThirdPartyAuthenticationMutation.Login> {
  /**
   * Order matters here: selectName returns a position in this list, and the when branches in
   * fromJson match on it. For example, "refreshExpiresIn" gives 2 and is read as an Int.
   */
  private val NAMES: List<String> = listOf(
    "token",
    "refreshToken",
    "refreshExpiresIn"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThirdPartyAuthenticationMutation.Login,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ThirdPartyAuthenticationMutation.Login {
    var _token: String? = null
    var _refreshToken: String? = null
    var _refreshExpiresIn: Int? = null
    // Loops until selectName finds no further name from NAMES. A field that appears twice in the
    // JSON overwrites its earlier value.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _refreshExpiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val token = _token
    // missingField does not return, so an absent or null token stops the read here, and token is
    // non-null from this point on.
    if (token == null) {
      missingField(reader, "token")
    }
    val refreshToken = _refreshToken
    if (refreshToken == null) {
      missingField(reader, "refreshToken")
    }
    val refreshExpiresIn = _refreshExpiresIn
    if (refreshExpiresIn == null) {
      missingField(reader, "refreshExpiresIn")
    }
    return ThirdPartyAuthenticationMutation.Login(
      token = token,
      refreshToken = refreshToken,
      refreshExpiresIn = refreshExpiresIn
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThirdPartyAuthenticationMutation.Login,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("refreshToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)

    writer.name("refreshExpiresIn")
    IntAdapter.toJson(writer, customScalarAdapters, value.refreshExpiresIn)
  }
}
