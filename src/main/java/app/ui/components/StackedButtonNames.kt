package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** stackedButtons under the argument names the card-orders page passes. */
@Composable
fun stackedButtons(text1: String, text2: String, onClick1: () -> Unit, onClick2: () -> Unit) =
    stackedButtons(primaryText = text1, secondaryText = text2, onPrimaryClick = onClick1, onSecondaryClick = onClick2, modifier = Modifier)
