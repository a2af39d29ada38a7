/*
 * Writes a RoutePlanInput as the fields of a JSON object for a GraphQL request, and refuses to
 * read one back. toJson passes straight through to writeValue. writeValue always emits
 * destinations and vehicleId, then each optional field that is set, in the fixed order of the
 * checks below. Neither method opens or closes an object, so the caller must already have begun
 * one on the writer and must end it afterwards. Nested destination objects are opened and closed
 * by the obj() wrapper, and no state is kept between calls.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.graphql2.RoutePlanInput
/**
 * A stateless singleton, so one instance can serve any number of writes. toJson exists to satisfy
 * the Adapter interface and does nothing beyond calling writeValue with the same arguments.
 */
object RoutePlanInputAdapter : Adapter<RoutePlanInput> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RoutePlanInput,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    /**
     * Decoding is not supported. Every call throws IllegalStateException before touching the
     * reader, so nothing is consumed from it, and this adapter cannot appear where a
     * RoutePlanInput would be parsed from a response.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RoutePlanInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * writeValue can be called directly by an enclosing adapter that has already begun the object,
     * since it writes name/value pairs only. Each name call is followed by exactly one value
     * write, which keeps the writer's name/value pairing intact.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RoutePlanInput,
    ) {
        // destinations is required, so the key is always written, and an empty list still produces
        // an empty array. Each element may be null: a list [A, null] is written as [{A's fields},
        // null], with LocationInputAdapter filling each object and obj() wrapping it in braces.
        writer.name("destinations")
        LocationInputAdapter.obj().nullable().list().toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.destinations,
        )
        // vehicleId is a non-optional Int and is always written; vehicleId = 7 produces
        // "vehicleId": 7.
        writer.name("vehicleId")
        // vehicleId uses IntAdapter directly, without the LongAdapter wrapper that every optional field below
        // goes through.
        IntAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.vehicleId,
        )
        // Optional fields are written only when a value is present
        if (value.pathSteps is Optional.Present) {
            // A field that is not Optional.Present is skipped entirely, key included. The checks are
            // independent, so any subset of optional fields, including none, can appear, always in
            // this order.
            writer.name("pathSteps")
            // present() unwraps Optional.Present and passes its content to the nullable adapter,
            // which gives three outcomes. Absent omits the key, Present(null) writes "pathSteps":
            // null, and Present(true) writes "pathSteps": true. Sending an explicit null therefore
            // takes Present(null), not Absent.
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.pathSteps as Optional.Present,
            )
        }
        if (value.pathPolyline is Optional.Present) {
            writer.name("pathPolyline")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.pathPolyline as Optional.Present,
            )
        }
        // Unlike the flags around it, this field carries text, so Present("x") writes
        // "fastChargers": "x" and Present(null) writes "fastChargers": null.
        if (value.fastChargers is Optional.Present) {
            writer.name("fastChargers")
            // fastChargers is the only field encoded with NullableStringAdapter.
            NullableStringAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.fastChargers as Optional.Present,
            )
        }
        if (value.realtimeWeather is Optional.Present) {
            writer.name("realtimeWeather")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeWeather as Optional.Present,
            )
        }
        if (value.initialSocPerc is Optional.Present) {
            writer.name("initialSocPerc")
            // The four SocPerc fields, extraWeight and planRangeKms all use NullableIntAdapter. The remaining
            // optional fields use NullableBooleanAdapter.
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.initialSocPerc as Optional.Present,
            )
        }
        if (value.chargerSocPerc is Optional.Present) {
            writer.name("chargerSocPerc")
            // The Int fields are passed through unchecked. Present(80) writes "chargerSocPerc":
            // 80, and any range limit on a percentage is left to whoever builds the input.
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.chargerSocPerc as Optional.Present,
            )
        }
        if (value.chargerMaxSocPerc is Optional.Present) {
            writer.name("chargerMaxSocPerc")
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.chargerMaxSocPerc as Optional.Present,
            )
        }
        if (value.arrivalSocPerc is Optional.Present) {
            writer.name("arrivalSocPerc")
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.arrivalSocPerc as Optional.Present,
            )
        }
        // Each allow* flag stands alone: allowFerry = Present(false) writes "allowFerry": false
        // even when allowMotorway, allowToll and allowBorder are all Absent.
        if (value.allowFerry is Optional.Present) {
            writer.name("allowFerry")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowFerry as Optional.Present,
            )
        }
        if (value.allowMotorway is Optional.Present) {
            writer.name("allowMotorway")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowMotorway as Optional.Present,
            )
        }
        if (value.allowToll is Optional.Present) {
            writer.name("allowToll")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowToll as Optional.Present,
            )
        }
        if (value.allowBorder is Optional.Present) {
            writer.name("allowBorder")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowBorder as Optional.Present,
            )
        }
        // extraWeight shows the null case. Present(null) writes "extraWeight": null, which is a
        // different payload from leaving the field Absent and omitting the key.
        if (value.extraWeight is Optional.Present) {
            writer.name("extraWeight")
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.extraWeight as Optional.Present,
            )
        }
        if (value.findAlts is Optional.Present) {
            writer.name("findAlts")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.findAlts as Optional.Present,
            )
        }
        if (value.findNextChargerAlts is Optional.Present) {
            writer.name("findNextChargerAlts")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.findNextChargerAlts as Optional.Present,
            )
        }
        if (value.realtimeTraffic is Optional.Present) {
            writer.name("realtimeTraffic")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeTraffic as Optional.Present,
            )
        }
        if (value.realtimeChargers is Optional.Present) {
            writer.name("realtimeChargers")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeChargers as Optional.Present,
            )
        }
        if (value.excludeNonEjnLocations is Optional.Present) {
            writer.name("excludeNonEjnLocations")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.excludeNonEjnLocations as Optional.Present,
            )
        }
        // planRangeKms is written as a bare integer, for example Present(500) gives
        // "planRangeKms": 500.
        if (value.planRangeKms is Optional.Present) {
            writer.name("planRangeKms")
            NullableIntAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.planRangeKms as Optional.Present,
            )
        }
        // filterRoutes is the last key checked, so the written object ends with the latest set
        // field in this sequence. Worked example: destinations [A], vehicleId 3, pathPolyline
        // Present(true), extraWeight Present(null) and all else Absent give
        // "destinations":[{A}],"vehicleId":3,"pathPolyline":true,"extraWeight":null.
        if (value.filterRoutes is Optional.Present) {
            writer.name("filterRoutes")
            NullableBooleanAdapter.present().toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.filterRoutes as Optional.Present,
            )
        }
    }
}
