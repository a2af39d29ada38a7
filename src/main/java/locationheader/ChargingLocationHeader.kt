/*
 * Lays out the header of a charging location's charge point choice as one column with medium
 * spacing between its parts. A warning row appears only when an issue is reported, the alerts
 * section is always composed, and a text button for the pricing explainer appears only when the
 * approval flag is set.
 */
package locationheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.charging6.LocationAlert
import app.charging6.ReportCategory
import app.meldavan.ui.AlertsSection
import app.resources2.ResourceIds
import components.AlertIconWithText
import kotlinx.collections.immutable.ImmutableList
import theme.spacingMedium

/**
 * The head of a network location's charge point choice: its reported technical issue, its critical
 * alerts, and the pricing explainer where the location's own pricing applies.
 */
@Composable
fun ChargingLocationHeader(
    details: String?,
    issueCategory: ReportCategory?,
    eligibleForApprovalIssue: Boolean,
    alerts: ImmutableList<LocationAlert>,
    presentPricingExplainer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
        // Both values must be non-null. issueCategory is only checked for null, the row shows
        // details as its text, and isLoading is fixed to false.
        if (details != null && issueCategory != null) {
            AlertIconWithText(details, Icons.Filled.Warning, isLoading = false)
        }
        AlertsSection(alerts)
        if (eligibleForApprovalIssue) {
            // Tapping the button calls presentPricingExplainer directly. Its label comes from
            // ResourceIds.pricingExplainer.
            TextButton(presentPricingExplainer) { Text(stringResource(ResourceIds.pricingExplainer)) }
        }
    }
}
