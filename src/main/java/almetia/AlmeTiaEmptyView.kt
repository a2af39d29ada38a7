/*
 * Renders a grouped box holding one row: the tariff type's icon followed by a title string picked
 * per type. A trailing weighted spacer keeps both at the start.
 */
package almetia

import app.charging6.TariffType
import app.torsavik.GroupedContentBox
import app.common.extensions.Icon
import app.resources2.ResourceIds
import theme.body
import theme.contentText
import theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
fun AlmeTiaEmptyView(type: TariffType, modifier: Modifier = Modifier) {
    GroupedContentBox(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dp.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            type.Icon()

            Text(text = title(type), color = Color.contentText, style = TextStyle.body)

            // Weight 1f takes all the remaining row width, so the icon and text stay left-aligned.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun title(type: TariffType): String = when (type) {
    TariffType.PLUNGE_PRICING -> stringResource(ResourceIds.chargingEmptyTitlePlunge)
    TariffType.SUBSCRIPTION -> stringResource(ResourceIds.chargingEmptyTitleSubscription)
    TariffType.OTHER -> stringResource(ResourceIds.chargingEmptyTitleOther)
}
