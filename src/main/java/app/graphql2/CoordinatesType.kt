package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

/**
 * The coordinates scalar of the charging-location selections: an object of latitude and longitude,
 * read by latLngAdapter.
 */
abstract class CoordinatesType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Coordinates", "app.data.latlng.Coordinates")
    }
}
