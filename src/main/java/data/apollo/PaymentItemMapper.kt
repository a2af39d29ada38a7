/*
 * Converts a card-orders query response into RfidCardOrder items, deriving each order's company
 * type from its card design and collapsing the server status into four domain statuses.
 */
package data.apollo

import cardorders.CardOrderStatus
import cardorders.RfidCardOrder
import app.graphql2.EjnCardOrderStatus
import app.graphql3.RfidCardOrdersQuery
import app.model.CompanyType
import app.model.toCardDesign
import com.apollographql.apollo.api.ApolloResponse

/**
 * A missing data, connection or edge list gives an empty list and null edges are skipped, but an
 * edge whose node is null throws through the !! calls.
 */
fun ApolloResponse<RfidCardOrdersQuery.Data>.toPaymentItems(): List<RfidCardOrder> =
    data?.rfidCardOrders?.edges?.filterNotNull()?.map { edge ->
        val companyType = edge.node!!.cardDesign?.toCardDesign() ?: CompanyType.UNKNOWN
        RfidCardOrder(
            companyType = companyType,
            createdAt = edge.node!!.createdAt,
            id = edge.node!!.id,
            status = when (edge.node!!.status) {
                EjnCardOrderStatus.CANCELLED -> CardOrderStatus.CANCELLED
                EjnCardOrderStatus.COMPLETED -> CardOrderStatus.COMPLETED
                EjnCardOrderStatus.NEW -> CardOrderStatus.NEW
                else -> CardOrderStatus.PENDING
            }
        )
    }?.filter { it.companyType != CompanyType.UNKNOWN } ?: emptyList() // orders with an unrecognised card design are dropped
