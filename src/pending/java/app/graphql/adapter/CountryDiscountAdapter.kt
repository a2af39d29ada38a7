package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.DiscountsQuery.DiscountsDiscount
import app.graphql3.DiscountsQuery.DiscountsOnCountryDiscountType
import i6.Adapter
import i6.CustomScalarAdapters
import i6.DoubleAdapter
import i6.IntAdapter
import i6.StringAdapter
import i6.evaluate
import i6.missingField
import i6.nullable
import i6.possibleTypes
import m6.JsonReader
import m6.JsonWriter
import sq.Timestamp

/**
 * onCountryDiscountType is filled only when __typename satisfies the CountryDiscountType
 * condition.
 */
internal object CountryDiscountAdapter : Adapter<DiscountsDiscount> {
	private val FIELD_NAMES = listOf("__typename", "pk", "rate", "validFrom", "validTo")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountsDiscount {
		var __typename: String? = null
		var pk: Int? = null
		var rate: Double? = null
		var validFrom: Timestamp? = null
		var validTo: Timestamp? = null
		var onCountryDiscountType: DiscountsOnCountryDiscountType? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
				2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
				3 -> validFrom = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
				4 -> validTo = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The type condition below needs __typename, so it is checked first and throws with its
		// own message instead of going through missingField.
		if (__typename == null) {
			throw IllegalStateException("__typename was not found")
		}
		// On a match the reader rewinds to the object's start so CountryOperatorsAdapter reads it
		// again; otherwise onCountryDiscountType stays null.
		if (possibleTypes("CountryDiscountType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
			reader.rewind()
			onCountryDiscountType = CountryOperatorsAdapter.fromJson(reader, customScalarAdapters)
		}
		// validFrom and validTo may be absent or null; only pk and rate are required.
		if (pk == null) missingField(reader, "pk")
		if (rate == null) missingField(reader, "rate")
		return DiscountsDiscount(__typename, pk!!, rate!!, validFrom, validTo, onCountryDiscountType)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountsDiscount) {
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
		// Fragment fields go into the same object only when the type condition held on reading.
		if (value.onCountryDiscountType != null) {
			CountryOperatorsAdapter.toJson(writer, customScalarAdapters, value.onCountryDiscountType)
		}
	}
}
