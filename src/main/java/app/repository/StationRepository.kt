package app.repository

import app.graphql3.AddUserVehicleMutation
import app.session2.WebSocketRefresher
import app.vehicle.AddVehicleResult
import com.apollographql.apollo.api.Optional

/** Adds an EV (its EV database id) to the user's vehicles, with its registration and its name. */
class StationRepository(private val juicyApolloClient: WebSocketRefresher) {
    suspend fun fetchStation(id: Int, key: String?, value: String): AddVehicleResult {
        val response = juicyApolloClient.apolloClient
            .mutation(AddUserVehicleMutation(id, Optional.presentIfNotNull(key), Optional.present(value)))
            .execute()
        return if (response.data?.addUserVehicle?.success == true) AddVehicleResult.Success else AddVehicleResult.Failure
    }
}
