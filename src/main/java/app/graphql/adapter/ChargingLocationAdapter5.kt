/*
 * Converts a charging-location GraphQL object between JSON and ChargingLocation. fromJson reads
 * the seventeen listed fields in one pass, each through its own scalar or nested adapter. It then
 * rewinds the reader and hands the same object to ChargingLocationSummaryAdapter, so the summary
 * fragment is parsed from fields already seen. Five fields must be present before the result is
 * built, and the rest may stay null. toJson writes the same fields in list order and lets the
 * fragment adapter add its fields to the same object.
 */
package app.graphql.adapter

import app.adapter.ReferenceAdapter
import app.charging.graphql.ChargingLocationSummaryAdapter
import app.data.latlng.Coordinates
import app.data.latlng.latLngAdapter
import app.graphql3.ChargingLocationQuery.Alert as Alerts
import app.graphql3.ChargingLocationQuery.Capability as Capabilities
import app.graphql3.ChargingLocationQuery.ChargingLocation
import app.graphql3.ChargingLocationQuery.DeviceGroupings
import app.graphql3.ChargingLocationQuery.Evses
import app.graphql2.Facility as Facilities
import app.graphql3.ChargingLocationQuery.GridState
import app.graphql3.ChargingLocationQuery.OpeningHours
import app.graphql3.ChargingLocationQuery.Operator
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargingLocationAdapter5 : Adapter<ChargingLocation> {

	/**
	 * Position in this list is the index selectName returns, so it must stay in step with the when
	 * branches in fromJson: for example "evses" sits at position 10 and is handled by branch 10.
	 */
	private val FIELD_NAMES = listOf(
		"__typename",
		"chargingLocationPk",
		"name",
		"address",
		"postalCode",
		"coordinates",
		"isEjnLocation",
		"operator",
		"openingHours",
		"capabilities",
		"evses",
		"deviceGroupings",
		"facilities",
		"isGreenEnergy",
		"gridState",
		"isFavourite",
		"alerts"
	)

	/**
	 * Each local starts null and is filled only if its key appears; a key that occurs twice leaves
	 * the later value.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocation {
		var __typename: String? = null
		var chargingLocationPk: String? = null
		var name: String? = null
		var address: String? = null
		var postalCode: String? = null
		var coordinates: Coordinates? = null
		var isEjnLocation: Boolean? = null
		var operator: Operator? = null
		var openingHours: OpeningHours? = null
		var capabilities: List<Capabilities?>? = null
		var evses: Evses? = null
		var deviceGroupings: DeviceGroupings? = null
		var facilities: List<Facilities?>? = null
		var isGreenEnergy: Boolean? = null
		var gridState: GridState? = null
		var isFavourite: Boolean? = null
		var alerts: List<Alerts?>? = null
		// The loop runs until selectName yields no index from 0 to 16, which ends the pass over
		// this object's fields.
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				3 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				5 -> coordinates = latLngAdapter.fromJson(reader, customScalarAdapters)
				6 -> isEjnLocation = BooleanAdapter.fromJson(reader, customScalarAdapters)
				// Nested objects go through obj() and nullable(), so a JSON null here gives a null
				// operator rather than an error.
				7 -> operator = InstitutionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				8 -> openingHours = TwentyFourSevenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				// Both the list and its elements may be null; obj(true) requests the buffered form
				// of the object adapter for each element.
				9 -> capabilities = TypenameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				10 -> evses = ConnectionEdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
				11 -> deviceGroupings = EdgeListAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
				// Unlike capabilities and alerts, only the elements are nullable here; the list
				// itself is required, which the check below enforces.
				12 -> facilities = ReferenceAdapter.nullable().list().fromJson(reader, customScalarAdapters)
				13 -> isGreenEnergy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				14 -> gridState = IntensityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				15 -> isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				16 -> alerts = ContentTypeAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Going back to the start of this object is required because the first pass consumed its
		// fields; without it the fragment adapter would find nothing left to read.
		reader.rewind()
		val chargingLocationSummaryFragment = ChargingLocationSummaryAdapter.fromJson(reader, customScalarAdapters)
		// missingField raises an error, so the !! assertions in the constructor call below run
		// only once every required value is set, while name, address, operator and the other
		// optional fields pass through as null if absent.
		if (__typename == null) missingField(reader, "__typename")
		if (chargingLocationPk == null) missingField(reader, "chargingLocationPk")
		if (coordinates == null) missingField(reader, "coordinates")
		if (isEjnLocation == null) missingField(reader, "isEjnLocation")
		if (facilities == null) missingField(reader, "facilities")
		return ChargingLocation(__typename!!, chargingLocationPk!!, name, address, postalCode, coordinates!!, isEjnLocation!!, operator, openingHours, capabilities, evses, deviceGroupings, facilities!!, isGreenEnergy, gridState, isFavourite, alerts, chargingLocationSummaryFragment)
	}

	/**
	 * Writes field names and values only; opening and closing the enclosing JSON object is left to
	 * the caller, so the fragment's fields below land in the same object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocation) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name("chargingLocationPk")
		StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
		writer.name("name")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("address")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
		writer.name("postalCode")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
		writer.name("coordinates")
		latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
		writer.name("isEjnLocation")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.isEjnLocation)
		writer.name("operator")
		InstitutionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.operator)
		writer.name("openingHours")
		TwentyFourSevenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.openingHours)
		writer.name("capabilities")
		TypenameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.capabilities)
		writer.name("evses")
		ConnectionEdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.evses)
		writer.name("deviceGroupings")
		EdgeListAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.deviceGroupings)
		writer.name("facilities")
		ReferenceAdapter.nullable().list().toJson(writer, customScalarAdapters, value.facilities)
		writer.name("isGreenEnergy")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGreenEnergy)
		writer.name("gridState")
		IntensityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gridState)
		writer.name("isFavourite")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
		writer.name("alerts")
		ContentTypeAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.alerts)
		// The summary fragment writes its own fields after alerts into the same object, mirroring
		// the rewind-and-reparse in fromJson.
		ChargingLocationSummaryAdapter.toJson(writer, customScalarAdapters, value.reportSummaryLocationFragment)
	}
}
