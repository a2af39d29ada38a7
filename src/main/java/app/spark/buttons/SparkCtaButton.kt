package app.spark.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The call-to-action button ([SPCTA]) under the name and parameters some screens use. */
@Composable
fun SparkCtaButton(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    SPCTA(title = title, modifier = modifier, isEnabled = enabled, onClick = onClick)
