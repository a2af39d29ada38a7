package app.graphql2

import i6.T_2
import i6.o_2

abstract class QueryFieldArguments {
    companion object {
        /**
         * Several names below repeat in separate vals; each val is its own instance.
         */
        val pk = o_2.a_2("pk").a()

        val offset = o_2.a_2("offset").a()

        val first = o_2.a_2("first").a()

        /**
         * Same name string as offset.
         */
        val pageOffset = o_2.a_2("offset").a()

        val before = o_2.a_2("before").a()

        val after = o_2.a_2("after").a()

        /**
         * Same name string as first.
         */
        val pageFirst = o_2.a_2("first").a()

        val last = o_2.a_2("last").a()

        /**
         * Differs from pk only by the added b(true) call.
         */
        val requiredPk = o_2.a_2("pk").b(true).a()

        val userCoordinates = o_2.a_2("userCoordinates").a()

        /**
         * Same name string as userCoordinates and userCoordinatesFilter.
         */
        val userCoordinatesAlt = o_2.a_2("userCoordinates").a()

        val searchCoordinates = o_2.a_2("searchCoordinates").a()

        val excludeNonEjnLocations = o_2.a_2("excludeNonEjnLocations").a()

        val speeds = o_2.a_2("speeds").a()

        val operatorGroups = o_2.a_2("operatorGroups").a()

        val socketGroups = o_2.a_2("socketGroups").a()

        val minChargeSpeed = o_2.a_2("minChargeSpeed").a()

        val maxChargeSpeed = o_2.a_2("maxChargeSpeed").a()

        val minNumberOfConnectors = o_2.a_2("minNumberOfConnectors").a()

        /**
         * Same name string as searchCoordinates.
         */
        val searchCoordinatesAlt = o_2.a_2("searchCoordinates").a()

        val proximity = o_2.a_2("proximity").a()

        val includeUpcoming = o_2.a_2("includeUpcoming").a()

        val varieties = o_2.a_2("varieties").a()

        /**
         * Same name string as includeUpcoming.
         */
        val includeUpcomingAlt = o_2.a_2("includeUpcoming").a()

        /**
         * Same name string as varieties.
         */
        val varietiesAlt = o_2.a_2("varieties").a()

        val pks = o_2.a_2("pks").a()

        val userCoordinatesFilter = o_2.a_2("userCoordinates").a()

        val chargingLocation = o_2.a_2("chargingLocation").a()

        /**
         * Same name string as chargingLocation.
         */
        val chargingLocationAlt = o_2.a_2("chargingLocation").a()

        val isValidDeliveryLocation = o_2.a_2("isValidDeliveryLocation").a()

        val name = o_2.a_2("name").a()

        val octoEvDbId = o_2.a_2("octoEvDbId").a()

        val vehicleMake = o_2.a_2("vehicleMake").a()

        val vehicleModel = o_2.a_2("vehicleModel").a()

        val vehicleModelVersion = o_2.a_2("vehicleModelVersion").a()

        /**
         * Same name string as vehicleMake and vehicleMakeAlt.
         */
        val vehicleMakeFilter = o_2.a_2("vehicleMake").a()

        val vehicleMakeAlt = o_2.a_2("vehicleMake").a()

        /**
         * Same name string as vehicleModel.
         */
        val vehicleModelAlt = o_2.a_2("vehicleModel").a()

        val regNumber = o_2.a_2("regNumber").a()

        val useHeuristics = o_2.a_2("useHeuristics").a()

        val session = o_2.a_2("session").a()

        val sessionType = o_2.a_2("sessionType").a()

        val completed = o_2.a_2("completed").a()

        /**
         * Unlike the other vals here, this one is built with T_2, not o_2.
         */
        val queryType = T_2.a_2("Query").a()
    }
}
