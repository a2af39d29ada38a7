package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.spark.buttons.SPCTA
import theme.buttonSpacing

/** A primary call-to-action with a secondary one below it. */
@Composable
fun ButtonPair(
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonTapped: () -> Unit,
    onSecondaryButtonTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dp.buttonSpacing)) {
        SPCTA(title = primaryButtonText, isPrimary = true, onClick = onPrimaryButtonTapped)
        SPCTA(title = secondaryButtonText, onClick = onSecondaryButtonTapped)
    }
}
