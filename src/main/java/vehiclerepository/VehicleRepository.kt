/*
 * Fetches vehicle makes, model versions, models and vehicle specs from a GraphQL API. Each public
 * method builds a query from its arguments and runs it through the refresher's Apollo client as a
 * flow. It hands that flow to transformFlow with a private mapper and runs the upstream on the IO
 * dispatcher. Each mapper unwraps the response data and turns missing lists into empty ones.
 */
package vehiclerepository

import app.graphql3.VehicleMakesQuery
import app.graphql3.VehicleModelVersionsQuery
import app.graphql3.VehicleModelsQuery
import app.graphql3.VehiclesQuery
import app.presentation.format.DateTimeCalculator
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import ev.vehicles.VehicleOption
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import result.transformFlow

internal class VehicleRepository(
  private val juicyApolloClient: WebSocketRefresher,
  private val dispatcherProvider: DispatcherProvider,
  private val dateTimeCalculator: DateTimeCalculator,
) {

  /**
   * NetworkOnly sends each query to the server, and doNotStore keeps the response out of the
   * normalized cache, so every collection gets fresh data.
   */
  fun getMakes(): Flow<*> {
    val makesQuery = VehicleMakesQuery()

    return (
      juicyApolloClient.apolloClient.query(makesQuery).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true)
        .toFlow()
        .transformFlow {
          mapMakesResponse(it)
        }
      ).flowOn(dispatcherProvider.io,
    )
  }

  /**
   * Queries the model versions of the given make and model, so the emitted list holds version
   * strings.
   */
  fun getModels(vehicleMake: String, vehicleModel: String): Flow<*> {
    val makesQuery = VehicleModelVersionsQuery(vehicleMake = vehicleMake, vehicleModel = vehicleModel)

    return (
      juicyApolloClient.apolloClient.query(makesQuery).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true)
        .toFlow()
        .transformFlow {
          mapModelsResponse(it)
        }
      ).flowOn(dispatcherProvider.io,
    )
  }

  /**
   * Queries the models of one make and emits whatever the vehicleModels field holds, or an empty
   * list.
   */
  fun getVariants(vehicleMake: String): Flow<*> {
    val variantsQuery = VehicleModelsQuery(vehicleMake = vehicleMake)

    return (
      juicyApolloClient.apolloClient.query(variantsQuery).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true)
        .toFlow()
        .transformFlow {
          mapVariantsResponse(it)
        }
      ).flowOn(dispatcherProvider.io,
    )
  }

  fun getVehicleSpecs(
    vehicleMake: String,
    vehicleModel: String,
    versionCode: String?,
    id: Int?,
  ): Flow<*> {
    // presentIfNotNull turns a null versionCode or id into Absent, so that variable is left out of
    // the query instead of being sent as null.
    val legacyVehiclesQuery = VehiclesQuery(vehicleMake = vehicleMake, vehicleModel = vehicleModel, vehicleModelVersion = Optional.presentIfNotNull(versionCode), octoEvDbId = Optional.presentIfNotNull(id))

    return (
      juicyApolloClient.apolloClient.query(legacyVehiclesQuery).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true)
        .toFlow()
        .transformFlow {
          mapVehicleDetailsResponse(it)
        }
      ).flowOn(dispatcherProvider.io,
    )
  }

  private fun mapMakesResponse(response: ApolloResponse<VehicleMakesQuery.Data>): List<String> {
    // A response without data, for example one with only errors, makes this throw
    // NullPointerException inside the flow.
    val data = response.data!!
    return makesFrom(data)
  }

  private fun mapModelsResponse(response: ApolloResponse<VehicleModelVersionsQuery.Data>): List<String> {
    val data = response.data!!
    return modelsFrom(data)
  }

  private fun mapVariantsResponse(response: ApolloResponse<VehicleModelsQuery.VehicleModelsData>): List<Any?> {
    val data = response.data!!
    return variantsFrom(data)
  }

  private fun mapVehicleDetailsResponse(response: ApolloResponse<VehiclesQuery.Data>): List<VehicleOption> {
    val data = response.data!!
    return mapVehicleDetails(data)
  }

  private fun makesFrom(data: VehicleMakesQuery.Data): List<String> {
    return (data.vehicleMakes ?: emptyList())
  }

  private fun modelsFrom(data: VehicleModelVersionsQuery.Data): List<String> {
    return data.vehicleModelVersions ?: emptyList()
  }

  private fun variantsFrom(data: VehicleModelsQuery.VehicleModelsData): List<Any?> {
    return (data.vehicleModels ?: emptyList())
  }

  @Suppress("MaxLineLength")
  private fun mapVehicleDetails(data: VehiclesQuery.Data): List<VehicleOption> {
    // A null vehicles field or a null edge list gives an empty result instead of an error.
    val edges = data.vehicles?.edges ?: return emptyList()
    return edges.map { edge ->
      val node = edge!!.node!!
      VehicleOption(
        availabilityDateFrom = node.availabilityDateFrom?.let {
          dateTimeCalculator.normalizeYearMonth(it)
        },
        availabilityDateTo = node.availabilityDateTo?.let {
          dateTimeCalculator.normalizeYearMonth(it)
        },
        batteryCapacityFull = node.batteryCapacityFull,
        octoEvDbId = node.octoEvDbId,
        vehicleMake = node.vehicleMake,
        vehicleModel = node.vehicleModel,
        vehicleModelVersion = node.vehicleModelVersion,
      )
    }
  }
}
