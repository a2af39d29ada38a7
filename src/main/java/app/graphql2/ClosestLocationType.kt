package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The result type of closestLocation, as ClosestLocationSelections names it.
 */
abstract class ClosestLocationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ClosestLocationType").build()
    }
}
