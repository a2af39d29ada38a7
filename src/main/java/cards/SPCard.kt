package cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torsavik.GroupedContentBox

/** A card around one group of the charge point's details. */
@Composable
fun SPCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    GroupedContentBox(modifier = modifier.fillMaxWidth(), content = content)
