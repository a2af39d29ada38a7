package app.repository

import app.graphql3.VehicleRegistrationLookupQuery
import app.presentation.format.DateTimeCalculator
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.Optional
import ev.vehicles.VehicleData
import kotlinx.coroutines.withContext

/** Looks a vehicle registration up: what the vehicle is and the EV types it may be. */
class StationDetailsRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val dateTimeCalculator: DateTimeCalculator,
) {
    /** Failed when the backend could not be reached, NotFound when it knows no such registration. */
    suspend fun lookupRegistration(registration: String): VehicleDataResult? = withContext(dispatcherProvider.io) {
        val response = juicyApolloClient.apolloClient
            .query(VehicleRegistrationLookupQuery(regNumber = registration, useHeuristics = Optional.Absent))
            .execute()
        val lookup = response.data?.extendedVehicleLookup
        when {
            response.exception != null -> VehicleDataResult.Failed
            lookup == null -> VehicleDataResult.NotFound
            else -> VehicleDataResult.Success(
                VehicleData(
                    isElectric = lookup.isElectric,
                    model = lookup.model.orEmpty(),
                    make = lookup.make.orEmpty(),
                    vehicleTypes = lookup.options.orEmpty().map { it.vehicleTypeFragment.toVehicleType(dateTimeCalculator) },
                ),
            )
        }
    }
}
