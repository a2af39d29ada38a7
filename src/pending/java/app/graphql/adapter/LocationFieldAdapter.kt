package app.graphql.adapter

import app.graphql3.LocationStatusUpdatesSubscription.*

object LocationFieldAdapter : i6.a_2<LocationStatusUpdates> {
    private val fieldNames = listOf("location")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): LocationStatusUpdates {
        var location: String? = null
        // Reading stops at the first result other than 0, so a missing location leaves the value
        // null.
        while (reader.x2(fieldNames) == 0) {
            location = i6.b_2.i.a(reader, customScalarAdapters)
        }
        return LocationStatusUpdates(location = location)
    }

    // Delegates to write, so both entry points produce the same output.
    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: LocationStatusUpdates,
    ) = write(writer, customScalarAdapters, value)

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: LocationStatusUpdates,
    ) {
        writer.b1("location")
        i6.b_2.i.b(writer, customScalarAdapters, value.location)
    }
}
