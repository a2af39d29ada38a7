/*
 * Holds a ClientHolder as its remote source and declares no other members.
 */
package app.evterel.repository

import app.juicy.products.ClientHolder

class LocationInfoSummaryRepository(
    private val remoteDataSource: ClientHolder
) {

}
