/*
 * Maps a referral info object to and from JSON. All five fields are required, so fromJson fails
 * through missingField on the first absent one, while toJson writes each field in the listed
 * order.
 */
package app.graphql.adapter

import app.graphql3.ReferAFriendQuery.ReferralInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object PaymentAdapter3 : Adapter<ReferralInfo> {
	/**
	 * selectName returns positions in this list, so for example "totalAmount" is index 3 and lands
	 * in the Int branch.
	 */
	private val FIELD_NAMES = listOf("code", "url", "qrCode", "totalAmount", "currency")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralInfo {
		var code: String? = null
		var url: String? = null
		var qrCode: String? = null
		var totalAmount: Int? = null
		var currency: String? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> qrCode = StringAdapter.fromJson(reader, customScalarAdapters)
				3 -> totalAmount = IntAdapter.fromJson(reader, customScalarAdapters)
				4 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Checks run in field order and missingField raises an error, so if both url and currency
		// are missing the error names url, and the !! assertions below never meet a null.
		if (code == null) missingField(reader, "code")
		if (url == null) missingField(reader, "url")
		if (qrCode == null) missingField(reader, "qrCode")
		if (totalAmount == null) missingField(reader, "totalAmount")
		if (currency == null) missingField(reader, "currency")
		return ReferralInfo(code!!, url!!, qrCode!!, totalAmount!!, currency!!)
	}

	/**
	 * Only names and values are written; the surrounding object braces are the caller's job.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralInfo) {
		writer.name("code")
		StringAdapter.toJson(writer, customScalarAdapters, value.code)
		writer.name("url")
		StringAdapter.toJson(writer, customScalarAdapters, value.url)
		writer.name("qrCode")
		StringAdapter.toJson(writer, customScalarAdapters, value.qrCode)
		writer.name("totalAmount")
		IntAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
		writer.name("currency")
		StringAdapter.toJson(writer, customScalarAdapters, value.currency)
	}
}
