/*
 * Converts a navigation LatLng into the GraphQL LatLngInput by copying latitude and longitude by
 * name.
 */
package app.version

import app.graphql2.LatLngInput
import navigation.LatLng

fun LatLng.toLatLngInput(): LatLngInput {
    return LatLngInput(longitude = this.longitude, latitude = this.latitude)
}
