/*
 * Reads and writes the sign-up result, a token and a refresh token, both required strings.
 */
package app.graphql.adapter

import app.graphql3.SignUpMutation.SignUp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TokenPairAdapter : Adapter<SignUp> {
	private val FIELD_NAMES = listOf("token", "refreshToken")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUp {
		var token: String? = null
		var refreshToken: String? = null
		// The pass ends once selectName yields neither 0 nor 1, and a key seen twice keeps its
		// later value.
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// missingField raises an error, so the !! assertions below never meet a null.
		if (token == null) missingField(reader, "token")
		if (refreshToken == null) missingField(reader, "refreshToken")
		return SignUp(token!!, refreshToken!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUp) {
		writer.name("token")
		StringAdapter.toJson(writer, customScalarAdapters, value.token)
		writer.name("refreshToken")
		StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
	}
}
