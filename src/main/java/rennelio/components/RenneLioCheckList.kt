/*
 * Lays out the charging tips in a column, one ChargingTipItem per string in list order, separated
 * by Dimens.itemSpacing.
 */
package rennelio.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ChargingTipItem
import kotlinx.collections.immutable.ImmutableList
import theme.Dimens

@Composable
fun RenneLioCheckList(
    chargingTips: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // An empty list produces an empty column.
        chargingTips.forEach { item ->
            ChargingTipItem(item)
        }
    }
}
