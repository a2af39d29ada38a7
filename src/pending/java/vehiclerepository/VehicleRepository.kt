package vehiclerepository

import app.graphql3.VehicleMakesQuery
import app.graphql3.VehicleModelVersionsQuery
import app.graphql3.VehicleModelsQuery
import app.graphql3.VehiclesQuery
import app.presentation.format.DateTimeCalculator
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import ev.vehicles.VehicleOption
import i6.W_2
import i6.e_2
import jq.g_2
import jq.i_2
import o6.j_2
import o6.o_2
import qo.v_2
import result.transformFlow

internal class VehicleRepository(
  private val juicyApolloClient: WebSocketRefresher,
  private val dispatcherProvider: DispatcherProvider,
  private val dateTimeCalculator: DateTimeCalculator,
) {

  fun getMakes(): g_2<*> {
    val makesQuery = VehicleMakesQuery()

    // Every query in this class follows the same chain: built with NetworkOnly, mapped inside
    // transformFlow, and handed over with the io dispatcher.
    return i_2.L(
      o_2.e(o_2.g(juicyApolloClient.apolloClient().s(makesQuery), j_2.NetworkOnly), true)
        .h()
        .transformFlow {
          mapMakesResponse(it)
        },
      dispatcherProvider.io,
    )
  }

  /**
   * Despite its name, this returns model versions for a make and model pair, while getVariants
   * returns the models for a make.
   */
  fun getModels(vehicleMake: String, vehicleModel: String): g_2<*> {
    val makesQuery = VehicleModelVersionsQuery(brand = vehicleMake, name = vehicleModel)

    return i_2.L(
      o_2.e(o_2.g(juicyApolloClient.apolloClient().s(makesQuery), j_2.NetworkOnly), true)
        .h()
        .transformFlow {
          mapModelsResponse(it)
        },
      dispatcherProvider.io,
    )
  }

  fun getVariants(vehicleMake: String): g_2<*> {
    val variantsQuery = VehicleModelsQuery(vehicleMake = vehicleMake)

    return i_2.L(
      o_2.e(o_2.g(juicyApolloClient.apolloClient().s(variantsQuery), j_2.NetworkOnly), true)
        .h()
        .transformFlow {
          mapVariantsResponse(it)
        },
      dispatcherProvider.io,
    )
  }

  fun getVehicleSpecs(
    vehicleMake: String,
    vehicleModel: String,
    versionCode: String?,
    id: Int?,
  ): g_2<*> {
    // Both versionCode and id may be null. Each is wrapped through W_2.a.c rather than passed
    // directly.
    val legacyVehiclesQuery = VehiclesQuery(vehicleMake = vehicleMake, vehicleModel = vehicleModel, versionCode = W_2.a.c(versionCode), octoEvDbId = W_2.a.c(id))

    return i_2.L(
      o_2.e(o_2.g(juicyApolloClient.apolloClient().s(legacyVehiclesQuery), j_2.NetworkOnly), true)
        .h()
        .transformFlow {
          mapVehicleDetailsResponse(it)
        },
      dispatcherProvider.io,
    )
  }

  private fun mapMakesResponse(response: e_2<VehicleMakesQuery.Data>): List<VehicleMakesQuery.VehicleMake> {
    // Throws NullPointerException if the response has no data. The exception surfaces inside the
    // transformFlow mapping rather than as an empty list.
    val data = response.c!!
    return makesFrom(data)
  }

  private fun mapModelsResponse(response: e_2<VehicleModelVersionsQuery.Data>): List<VehicleModelVersionsQuery.VehicleModelVersion> {
    val data = response.c!!
    return modelsFrom(data)
  }

  private fun mapVariantsResponse(response: e_2<VehicleModelsQuery.VehicleModelsData>): List<VehicleModelsQuery.VehicleModel> {
    val data = response.c!!
    return variantsFrom(data)
  }

  private fun mapVehicleDetailsResponse(response: e_2<VehiclesQuery.Data>): List<VehicleOption> {
    val data = response.c!!
    return mapVehicleDetails(data)
  }

  private fun makesFrom(data: VehicleMakesQuery.Data): List<VehicleMakesQuery.VehicleMake> {
    // A null list becomes empty before it goes through v_2.k0. modelsFrom returns its list without
    // that call.
    return v_2.k0(data.vehicleMakes ?: emptyList())
  }

  private fun modelsFrom(data: VehicleModelVersionsQuery.Data): List<VehicleModelVersionsQuery.VehicleModelVersion> {
    return data.vehicleModelVersions ?: emptyList()
  }

  private fun variantsFrom(data: VehicleModelsQuery.VehicleModelsData): List<VehicleModelsQuery.VehicleModel> {
    return v_2.k0(data.vehicleModels ?: emptyList())
  }

  @Suppress("MaxLineLength")
  private fun mapVehicleDetails(data: VehiclesQuery.Data): List<VehicleOption> {
    // A null vehicles or edges gives an empty result, but any edge with a null node throws.
    val edges = data.vehicles?.edges ?: return emptyList()
    return edges.map { edge ->
      val node = edge.node!!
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
