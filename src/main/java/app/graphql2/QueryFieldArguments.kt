/*
 * Collects Apollo CompiledArgumentDefinition values as shared constants in one companion object,
 * each built from just an argument name, alongside the root Query ObjectType. Several argument
 * names are built more than once under different Kotlin names. This gives separate objects with
 * the same name and settings, so choosing either one sends the same argument name. Only requiredPk
 * sets isKey(true).
 */
package app.graphql2


import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
abstract class QueryFieldArguments {
    companion object {
        /**
         * Plain pk with isKey left at the builder default. requiredPk builds the same name with
         * isKey(true).
         */
        val pk = CompiledArgumentDefinition.Builder("pk").build()

        val offset = CompiledArgumentDefinition.Builder("offset").build()

        val first = CompiledArgumentDefinition.Builder("first").build()

        /**
         * Same name and settings as offset above, but a separate instance, so switching between
         * the two changes no argument name.
         */
        val pageOffset = CompiledArgumentDefinition.Builder("offset").build()

        val before = CompiledArgumentDefinition.Builder("before").build()

        val after = CompiledArgumentDefinition.Builder("after").build()

        /**
         * Duplicates first: the same name first, as a separate instance.
         */
        val pageFirst = CompiledArgumentDefinition.Builder("first").build()

        val last = CompiledArgumentDefinition.Builder("last").build()

        /**
         * The only definition in this object built with isKey(true).
         */
        val requiredPk = CompiledArgumentDefinition.Builder("pk").isKey(true).build()

        val userCoordinates = CompiledArgumentDefinition.Builder("userCoordinates").build()

        /**
         * userCoordinates is built three times here: above, here, and as userCoordinatesFilter.
         * All three share the name and default settings.
         */
        val userCoordinatesAlt = CompiledArgumentDefinition.Builder("userCoordinates").build()

        val searchCoordinates = CompiledArgumentDefinition.Builder("searchCoordinates").build()

        val excludeNonEjnLocations = CompiledArgumentDefinition.Builder("excludeNonEjnLocations").build()

        val speeds = CompiledArgumentDefinition.Builder("speeds").build()

        val operatorGroups = CompiledArgumentDefinition.Builder("operatorGroups").build()

        val socketGroups = CompiledArgumentDefinition.Builder("socketGroups").build()

        val minChargeSpeed = CompiledArgumentDefinition.Builder("minChargeSpeed").build()

        val maxChargeSpeed = CompiledArgumentDefinition.Builder("maxChargeSpeed").build()

        val minNumberOfConnectors = CompiledArgumentDefinition.Builder("minNumberOfConnectors").build()

        /**
         * Same name as searchCoordinates, built again with the same default settings.
         */
        val searchCoordinatesAlt = CompiledArgumentDefinition.Builder("searchCoordinates").build()

        val proximity = CompiledArgumentDefinition.Builder("proximity").build()

        val includeUpcoming = CompiledArgumentDefinition.Builder("includeUpcoming").build()

        val varieties = CompiledArgumentDefinition.Builder("varieties").build()

        /**
         * includeUpcomingAlt and varietiesAlt repeat the names of includeUpcoming and varieties
         * above.
         */
        val includeUpcomingAlt = CompiledArgumentDefinition.Builder("includeUpcoming").build()

        val varietiesAlt = CompiledArgumentDefinition.Builder("varieties").build()

        val pks = CompiledArgumentDefinition.Builder("pks").build()

        val userCoordinatesFilter = CompiledArgumentDefinition.Builder("userCoordinates").build()

        val chargingLocation = CompiledArgumentDefinition.Builder("chargingLocation").build()

        /**
         * Repeats chargingLocation's name with default settings.
         */
        val chargingLocationAlt = CompiledArgumentDefinition.Builder("chargingLocation").build()

        val isValidDeliveryLocation = CompiledArgumentDefinition.Builder("isValidDeliveryLocation").build()

        val name = CompiledArgumentDefinition.Builder("name").build()

        val octoEvDbId = CompiledArgumentDefinition.Builder("octoEvDbId").build()

        val vehicleMake = CompiledArgumentDefinition.Builder("vehicleMake").build()

        val vehicleModel = CompiledArgumentDefinition.Builder("vehicleModel").build()

        val vehicleModelVersion = CompiledArgumentDefinition.Builder("vehicleModelVersion").build()

        /**
         * vehicleMake is built three times (vehicleMake, vehicleMakeFilter, vehicleMakeAlt) and
         * vehicleModel twice (vehicleModel, vehicleModelAlt), all with default settings.
         */
        val vehicleMakeFilter = CompiledArgumentDefinition.Builder("vehicleMake").build()

        val vehicleMakeAlt = CompiledArgumentDefinition.Builder("vehicleMake").build()

        val vehicleModelAlt = CompiledArgumentDefinition.Builder("vehicleModel").build()

        val regNumber = CompiledArgumentDefinition.Builder("regNumber").build()

        val useHeuristics = CompiledArgumentDefinition.Builder("useHeuristics").build()

        val session = CompiledArgumentDefinition.Builder("session").build()

        val sessionType = CompiledArgumentDefinition.Builder("sessionType").build()

        val completed = CompiledArgumentDefinition.Builder("completed").build()

        /**
         * Unlike the other vals here, this one is built with ObjectType, not CompiledArgumentDefinition.
         */
        val queryType = ObjectType.Builder("Query").build()
    }
}
