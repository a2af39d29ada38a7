package rennelio.components

import Q.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ChargingTipItem
import bo.d_2
import bq.c_2
import theme.Dimens

@Composable
fun RenneLioCheckList(
    chargingTips: c_2<String>,
    modifier: Modifier = Modifier,
) {
    // The gap between tips comes from Dimens.itemSpacing.
    Column(
        modifier = modifier,
        verticalArrangement = b_2.a.n(d_2.i(Dimens.itemSpacing)),
        horizontalAlignment = I0.c_2.a.k()
    ) {
        // Tips are drawn in collection order. An empty collection leaves an empty column.
        chargingTips.forEach { item ->
            ChargingTipItem(item)
        }
    }
}
