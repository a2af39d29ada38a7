package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.CommonButtonViewState

/** Two stacked buttons by their states; a null secondary button is not shown. */
@Composable
fun stackedButtonPair(
    primaryButton: CommonButtonViewState,
    onPrimaryClick: () -> Unit,
    secondaryButton: CommonButtonViewState?,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) = StackedButtons(primaryButton, onPrimaryClick, modifier, secondaryButton, onSecondaryClick)
