package app.spark.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toggle button, under the argument names selected/onClick. */
@Composable
fun SPToggleButton(selected: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    SPToggleButton(checked = selected, onClick = onClick, content = content)

/** The toggle button, under the argument names enabled/onEnabledChange. */
@Composable
fun SPToggleButton(
    enabled: Boolean,
    onEnabledChange: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = SPToggleButton(checked = enabled, onClick = onEnabledChange, modifier = modifier, content = content)

/** The text button, as the filter sheet names it. */
@Composable
fun SPTextButton(text: String, onClick: () -> Unit) = SparkTextButton(text = text, onClick = onClick)
