/*
 * Reads and writes a Discount, whose country-specific part is an inline fragment parsed only when
 * the object's __typename passes a type test. fromJson collects five plain fields first, then
 * decides on the fragment from the type name, then checks the remaining required fields.
 */
package app.graphql.adapter


import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import app.graphql3.DiscountsQuery.Discount
import app.graphql3.DiscountsQuery.OnCountryDiscountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
internal object CountryDiscountAdapter : Adapter<Discount> {
	private val FIELD_NAMES = listOf("__typename", "pk", "rate", "validFrom", "validTo")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Discount {
		var __typename: String? = null
		var pk: Int? = null
		var rate: Double? = null
		var validFrom: Instant? = null
		var validTo: Instant? = null
		var onCountryDiscountType: OnCountryDiscountType? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
				2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
				// Both dates accept null, so they are never checked for presence below.
				3 -> validFrom = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
				4 -> validTo = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The type name is checked first, with its own exception, because the fragment decision
		// below depends on it.
		if (__typename == null) {
			throw IllegalStateException("__typename was not found")
		}
		// evaluate tests __typename against the fragment's possible type while taking the false
		// variables and deferred fragment ids into account; for example a __typename of
		// "CountryDiscountType" leads to the fragment being read, and a name that fails the test
		// leaves onCountryDiscountType null.
		if (possibleTypes("CountryDiscountType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
			// The first pass has already consumed the fields, so the reader goes back to the start
			// of the object for the fragment adapter.
			reader.rewind()
			onCountryDiscountType = CountryOperatorsAdapter.fromJson(reader, customScalarAdapters)
		}
		if (pk == null) missingField(reader, "pk")
		if (rate == null) missingField(reader, "rate")
		return Discount(__typename, pk!!, rate!!, validFrom, validTo, onCountryDiscountType)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Discount) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name("pk")
		IntAdapter.toJson(writer, customScalarAdapters, value.pk)
		writer.name("rate")
		DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
		writer.name("validFrom")
		ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
		writer.name("validTo")
		ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
		// A null fragment writes nothing extra, matching fromJson, where the fragment stays null
		// whenever the type test fails.
		if (value.onCountryDiscountType != null) {
			CountryOperatorsAdapter.toJson(writer, customScalarAdapters, value.onCountryDiscountType)
		}
	}
}
