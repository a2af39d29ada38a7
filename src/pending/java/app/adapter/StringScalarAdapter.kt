package app.adapter

import app.graphql2.LocationAlertType2
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * LocationAlertType2 is written through its rawValue and read back through fromRawValue.
 */
object StringScalarAdapter : a_2<LocationAlertType2> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: LocationAlertType2,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun a(
        reader: f_2,
        customScalarAdapters: z_2,
    ): LocationAlertType2 {
        // The !! throws NullPointerException if the reader yields null, so fromRawValue never
        // receives null.
        return LocationAlertType2.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: LocationAlertType2,
    ) {
        writer.z1(value.rawValue)
    }

}
