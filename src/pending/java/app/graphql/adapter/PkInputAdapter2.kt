package app.graphql.adapter

import app.graphql3.DeleteUserVehicleMutation

object PkInputAdapter2 {
    fun write(
        writer: m6.g_2,
        value: DeleteUserVehicleMutation,
        customScalarAdapters: i6.z_2,
        includeDefaults: Boolean,
    ) {
        // Only pk is written; includeDefaults has no effect on the output.
        writer.b1("pk")
        i6.b_2.b.b(writer, customScalarAdapters, value.pk)
    }
}
