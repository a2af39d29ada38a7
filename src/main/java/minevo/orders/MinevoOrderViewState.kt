/*
 * Holds one card order row: its id, date and status labels, its status value and its card design
 * type.
 */
package minevo.orders

import app.model.CompanyType
import cardorders.CardOrderStatus

data class MinevoOrderViewState(
    val id: String,
    val orderDateTitle: String,
    val orderDate: String,
    val statusTitle: String,
    val statusText: String,
    val status: CardOrderStatus,
    val cardDesign: CompanyType,
)
