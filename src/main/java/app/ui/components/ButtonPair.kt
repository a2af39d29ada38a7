package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A primary call-to-action with a secondary one below it. */
@Composable
fun ButtonPair(
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonTapped: () -> Unit,
    onSecondaryButtonTapped: () -> Unit,
    modifier: Modifier = Modifier,
) = stackedButtons(
    primaryText = primaryButtonText,
    secondaryText = secondaryButtonText,
    onPrimaryClick = onPrimaryButtonTapped,
    onSecondaryClick = onSecondaryButtonTapped,
    modifier = modifier.fillMaxWidth(),
)
