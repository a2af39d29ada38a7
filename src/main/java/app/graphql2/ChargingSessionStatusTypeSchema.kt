/*
 * Holds one shared Apollo ObjectType descriptor named ChargingSessionStatusType, with no
 * interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ChargingSessionStatusTypeSchema {
    companion object {
        val type = ObjectType.Builder("ChargingSessionStatusType").build()
    }
}
