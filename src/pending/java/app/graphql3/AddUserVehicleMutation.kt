package app.graphql3

import app.graphql.AddUserVehicleSelection
import app.graphql.adapter.AddUserVehicleInputAdapter
import app.graphql.adapter.AddUserVehicleMutationAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

data class AddUserVehicleMutation(val octoEvDbId: Int, val regNumber: W_2<String?>, val name: W_2<String?>) : P_2<AddUserVehicleMutation.Data> {
    // Operation id
    override fun b(): String = "981ddc02e762aee71c51edf7016727cd10b7687fdde0f3a9d026c87ea8de4150"

    // Operation document
    override fun c(): String = getDocument()

    // Operation name
    override fun f(): String = "addUserVehicle"

    // Response adapter
    override fun a(): a_2<Data> = b_2.d(AddUserVehicleMutationAdapter, false)

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun d(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
        AddUserVehicleInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType()).d(AddUserVehicleSelection.getSelections()).b()

    /**
     * Both levels are nullable, so a missing payload and a null success must each be handled.
     */
    data class Data(val addUserVehicle: AddUserVehicle?) : P_2.a_2

    data class AddUserVehicle(val success: Boolean?)

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, because a bare $octoEvDbId would interpolate the
         * property. Variable names and nullability here must match the constructor, e.g. Int! for
         * the non-null octoEvDbId.
         */
        fun getDocument(): String = "mutation addUserVehicle(${'$'}octoEvDbId: Int!, ${'$'}regNumber: String, ${'$'}name: String) { addUserVehicle(octoEvDbId: ${'$'}octoEvDbId, regNumber: ${'$'}regNumber, name: ${'$'}name) { success } }"
    }
}
