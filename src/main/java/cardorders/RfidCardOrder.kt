package cardorders

import app.model.CompanyType
import kotlinx.datetime.Instant

/**
 * One charge-card order of the signed-in user, as the card-orders query returns it.
 */
data class RfidCardOrder(
    val companyType: CompanyType,
    val createdAt: Instant,
    val id: String,
    val status: CardOrderStatus,
)
