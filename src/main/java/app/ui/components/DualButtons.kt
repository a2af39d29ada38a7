package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPSmallCTA

/**
 * Two buttons side by side, written from the debt card's call: the leading one and the primary one, each
 * half of the row's width.
 */
@Composable
fun DualButtons(
    leadingButtonLabel: String,
    primaryButtonLabel: String,
    onClickPrimaryButton: () -> Unit,
    onLeadingButtonCLick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SPSmallCTA(title = leadingButtonLabel, modifier = Modifier.weight(1f), onClick = onLeadingButtonCLick)
        SPSmallCTA(title = primaryButtonLabel, modifier = Modifier.weight(1f), isPrimary = true, onClick = onClickPrimaryButton)
    }
}
