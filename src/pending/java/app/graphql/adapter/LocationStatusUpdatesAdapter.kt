package app.graphql.adapter

import app.graphql3.LocationStatusUpdatesSubscription.*

object LocationStatusUpdatesAdapter : i6.a_2<LocationStatusUpdatesData> {
    private val fieldNames = listOf("locationStatusUpdates")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): LocationStatusUpdatesData {
        var locationStatusUpdates: LocationStatusUpdates? = null
        // Reading stops at the first result other than 0. If the field is absent,
        // locationStatusUpdates stays null.
        while (reader.x2(fieldNames) == 0) {
            locationStatusUpdates = i6.b_2
                .b(i6.b_2.d(LocationFieldAdapter))
                .a(reader, customScalarAdapters)
        }
        return LocationStatusUpdatesData(locationStatusUpdates = locationStatusUpdates)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: LocationStatusUpdatesData,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: LocationStatusUpdatesData,
    ) {
        writer.b1("locationStatusUpdates")
        // Keep this chain matching the one used in a, so both directions handle the same nesting.
        i6.b_2
            .b(i6.b_2.d(LocationFieldAdapter))
            .b(writer, customScalarAdapters, value.locationStatusUpdates)
    }
}
