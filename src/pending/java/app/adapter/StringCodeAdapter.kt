package app.adapter

import app.graphql2.SubscriptionOfferCategory
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * SubscriptionOfferCategory is written through rawValue and read back through fromRawValue.
 */
object StringCodeAdapter : a_2<SubscriptionOfferCategory> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SubscriptionOfferCategory,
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
    ): SubscriptionOfferCategory {
        // The !! makes a null string throw NullPointerException, so fromRawValue only sees
        // non-null input.
        return SubscriptionOfferCategory.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SubscriptionOfferCategory,
    ) {
        writer.z1(value.rawValue)
    }

}
