package app.adapter

import app.graphql2.SubscriptionPeriodTimeUnit
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * SubscriptionPeriodTimeUnit is written through its rawValue and read back through fromRawValue.
 */
object StringLabelAdapter : a_2<SubscriptionPeriodTimeUnit> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SubscriptionPeriodTimeUnit,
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
    ): SubscriptionPeriodTimeUnit {
        // A null string throws NullPointerException at the !!, so fromRawValue receives only
        // non-null text.
        return SubscriptionPeriodTimeUnit.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SubscriptionPeriodTimeUnit,
    ) {
        writer.z1(value.rawValue)
    }

}
