package minevo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** MinevoHexField under the names the activation view passes; done submits without the field's text. */
@Composable
internal fun hexField(
    value: String,
    label: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) = MinevoHexField(
    text = value,
    label = label,
    placeholder = placeholder,
    onValueChanged = onValueChange,
    onDoneClicked = { onDone() },
    modifier = modifier,
)
