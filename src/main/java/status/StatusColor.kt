/*
 * Maps each ticket status to a theme colour; the exhaustive when makes any new status need a
 * colour.
 */
package status

import androidx.compose.ui.graphics.Color
import app.model.TicketStatus
import theme.ThemeColors

/** A ticket status's colour. */
fun statusColor(status: TicketStatus): Color = when (status) {
    TicketStatus.ISSUED -> ThemeColors.issued
    TicketStatus.ESCALATED -> ThemeColors.escalated
    TicketStatus.RESOLVED -> ThemeColors.positive
}
