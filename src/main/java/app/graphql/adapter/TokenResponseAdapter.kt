/*
 * Converts the login result between JSON and LogIn: an Int refreshExpiresIn plus token and refresh
 * token strings, all three required.
 */
package app.graphql.adapter

import app.graphql3.LoginMutation.LogIn
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TokenResponseAdapter : Adapter<LogIn> {
	/**
	 * Index order here drives the when branches below: refreshExpiresIn is 0, refreshToken 1,
	 * token 2.
	 */
	private val FIELD_NAMES = listOf("refreshExpiresIn", "refreshToken", "token")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogIn {
		var refreshExpiresIn: Int? = null
		var refreshToken: String? = null
		var token: String? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> refreshExpiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
				1 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Each missing field raises an error in this order, so the !! assertions in the
		// constructor call cannot fail.
		if (refreshExpiresIn == null) missingField(reader, "refreshExpiresIn")
		if (refreshToken == null) missingField(reader, "refreshToken")
		if (token == null) missingField(reader, "token")
		return LogIn(refreshExpiresIn!!, refreshToken!!, token!!)
	}

	/**
	 * Field order in the output follows FIELD_NAMES; no object braces are written here.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogIn) {
		writer.name("refreshExpiresIn")
		IntAdapter.toJson(writer, customScalarAdapters, value.refreshExpiresIn)
		writer.name("refreshToken")
		StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
		writer.name("token")
		StringAdapter.toJson(writer, customScalarAdapters, value.token)
	}
}
