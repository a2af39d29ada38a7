/*
 * Maps the DeleteUserVehicleResult of the vehicle-deletion mutation to and from its single success
 * key. a collects the key in a loop over reader.x2, and b forwards to write.
 */
package app.graphql.adapter

import app.graphql3.DeleteUserVehicleMutation.*

object SuccessResultAdapter9 : i6.a_2<DeleteUserVehicleResult> {
    private val fieldNames = listOf("success")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): DeleteUserVehicleResult {
        var success: Boolean? = null
        while (reader.x2(fieldNames) == 0) {
            success = i6.b_2.l.a(reader, customScalarAdapters)
        }
        // No fallback is applied here, so success stays null whenever the loop never assigned it.
        return DeleteUserVehicleResult(success = success)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: DeleteUserVehicleResult,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: DeleteUserVehicleResult,
    ) {
        writer.b1("success")
        i6.b_2.l.b(writer, customScalarAdapters, value.success)
    }
}
