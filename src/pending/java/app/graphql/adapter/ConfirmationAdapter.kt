/*
 * Maps the RedeemCreditCode result of the credit-code mutation to and from its single success key;
 * a handles reading and b forwards to write.
 */
package app.graphql.adapter

import app.graphql3.RedeemCreditCodeMutation.*

object ConfirmationAdapter : i6.a_2<RedeemCreditCode> {
    private val fieldNames = listOf("success")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): RedeemCreditCode {
        var success: Boolean? = null
        while (reader.x2(fieldNames) == 0) {
            success = i6.b_2.f.a(reader, customScalarAdapters)
        }
        // When the loop collected no success value, the value comes from i6.f_2.a(reader,
        // "success") instead of staying null.
        return RedeemCreditCode(success = success ?: i6.f_2.a(reader, "success"))
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: RedeemCreditCode,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: RedeemCreditCode,
    ) {
        writer.b1("success")
        i6.b_2.f.b(writer, customScalarAdapters, value.success)
    }
}
