/*
 * Turns a countries query result into Country models, one for each edge and in the same order; a
 * null countries field, edge or node throws NullPointerException rather than being skipped.
 */
package app.plunge.data

import app.graphql3.CountriesQuery
import app.model.Country

fun toPricings(data: CountriesQuery.Data): List<Country>{
    return mapEntries(data)
}

private fun mapEntries(data: CountriesQuery.Data): List<Country>{
    return data.countries!!.edges.map { edge: CountriesQuery.Edge? ->
        val node = edge!!.node!!
        Country(
                name = node.name,
                alpha2Code = node.alpha2,
                alpha3Code = node.alpha3,
                isSignupSupported = node.isSignupSupported,
                isValidDeliveryLocation = node.isValidDeliveryLocation
        )
    }
}
