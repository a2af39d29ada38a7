package app.adapter

import app.graphql2.RoutePlanInput
import i6.W_2
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * Writes RoutePlanInput field by field. The read path always throws, so this object cannot decode
 * data.
 */
object RoutePlanInputAdapter : a_2<RoutePlanInput> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: RoutePlanInput,
    ) {
        // b delegates here, so b and writeValue always produce the same output for a given value.
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun a(
        reader: f_2,
        customScalarAdapters: z_2,
    ): RoutePlanInput {
        // Throws on every call, before anything is read from reader.
        throw IllegalStateException("Input type used in output position")
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: RoutePlanInput,
    ) {
        // destinations and vehicleId are written on every call with no presence check, unlike all
        // the fields after them. Each key string is passed just before its value, so keep each
        // pair together when reordering.
        writer.b1("destinations")
        b_2.a(b_2.b(b_2.d(LocationInputAdapter))).d(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.destinations,
        )
        // Key strings are sent verbatim. Renaming one here changes the output even if the
        // RoutePlanInput property keeps its name.
        writer.b1("vehicleId")
        // vehicleId uses b_2.b directly, without the b_2.e wrapper that every optional field below
        // goes through.
        b_2.b.b(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.vehicleId,
        )
        // Optional fields are written only when a value is present
        if (value.pathSteps is W_2.c_2) {
            // A field that is not W_2.c_2 is skipped entirely, key included. The checks are
            // independent, so any subset of optional fields, including none, can appear, always in
            // this order.
            writer.b1("pathSteps")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.pathSteps as W_2.c_2,
            )
        }
        if (value.pathPolyline is W_2.c_2) {
            writer.b1("pathPolyline")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.pathPolyline as W_2.c_2,
            )
        }
        if (value.fastChargers is W_2.c_2) {
            writer.b1("fastChargers")
            // fastChargers is the only field encoded with b_2.i.
            b_2.e(b_2.i).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.fastChargers as W_2.c_2,
            )
        }
        if (value.realtimeWeather is W_2.c_2) {
            writer.b1("realtimeWeather")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeWeather as W_2.c_2,
            )
        }
        if (value.initialSocPerc is W_2.c_2) {
            writer.b1("initialSocPerc")
            // The four SocPerc fields, extraWeight and planRangeKms all use b_2.k. The remaining
            // optional fields use b_2.l.
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.initialSocPerc as W_2.c_2,
            )
        }
        if (value.chargerSocPerc is W_2.c_2) {
            writer.b1("chargerSocPerc")
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.chargerSocPerc as W_2.c_2,
            )
        }
        if (value.chargerMaxSocPerc is W_2.c_2) {
            writer.b1("chargerMaxSocPerc")
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.chargerMaxSocPerc as W_2.c_2,
            )
        }
        if (value.arrivalSocPerc is W_2.c_2) {
            writer.b1("arrivalSocPerc")
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.arrivalSocPerc as W_2.c_2,
            )
        }
        if (value.allowFerry is W_2.c_2) {
            writer.b1("allowFerry")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowFerry as W_2.c_2,
            )
        }
        if (value.allowMotorway is W_2.c_2) {
            writer.b1("allowMotorway")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowMotorway as W_2.c_2,
            )
        }
        if (value.allowToll is W_2.c_2) {
            writer.b1("allowToll")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowToll as W_2.c_2,
            )
        }
        if (value.allowBorder is W_2.c_2) {
            writer.b1("allowBorder")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.allowBorder as W_2.c_2,
            )
        }
        if (value.extraWeight is W_2.c_2) {
            writer.b1("extraWeight")
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.extraWeight as W_2.c_2,
            )
        }
        if (value.findAlts is W_2.c_2) {
            writer.b1("findAlts")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.findAlts as W_2.c_2,
            )
        }
        if (value.findNextChargerAlts is W_2.c_2) {
            writer.b1("findNextChargerAlts")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.findNextChargerAlts as W_2.c_2,
            )
        }
        if (value.realtimeTraffic is W_2.c_2) {
            writer.b1("realtimeTraffic")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeTraffic as W_2.c_2,
            )
        }
        if (value.realtimeChargers is W_2.c_2) {
            writer.b1("realtimeChargers")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.realtimeChargers as W_2.c_2,
            )
        }
        if (value.excludeNonEjnLocations is W_2.c_2) {
            writer.b1("excludeNonEjnLocations")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.excludeNonEjnLocations as W_2.c_2,
            )
        }
        if (value.planRangeKms is W_2.c_2) {
            writer.b1("planRangeKms")
            b_2.e(b_2.k).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.planRangeKms as W_2.c_2,
            )
        }
        if (value.filterRoutes is W_2.c_2) {
            // filterRoutes is the last key written. A new optional field added below it leaves the
            // existing keys' order unchanged.
            writer.b1("filterRoutes")
            b_2.e(b_2.l).d(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.filterRoutes as W_2.c_2,
            )
        }
    }
}
