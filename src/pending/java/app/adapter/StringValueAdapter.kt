package app.adapter

import app.graphql2.LocationAlertTypeDetail
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * LocationAlertTypeDetail is written as its rawValue string and read back through fromRawValue.
 */
object StringValueAdapter : a_2<LocationAlertTypeDetail> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: LocationAlertTypeDetail,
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
    ): LocationAlertTypeDetail {
        // The !! throws NullPointerException on a null string, so fromRawValue is never called
        // with null.
        return LocationAlertTypeDetail.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: LocationAlertTypeDetail,
    ) {
        writer.z1(value.rawValue)
    }

}
