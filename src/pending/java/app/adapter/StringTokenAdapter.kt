package app.adapter

import app.graphql2.Speeds
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * Speeds is written through rawValue and read back through fromRawValue.
 */
object StringTokenAdapter : a_2<Speeds> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: Speeds,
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
    ): Speeds {
        // The !! turns a null read into NullPointerException before fromRawValue runs.
        return Speeds.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: Speeds,
    ) {
        writer.z1(value.rawValue)
    }

}
