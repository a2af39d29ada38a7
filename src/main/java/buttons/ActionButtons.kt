package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.spark.buttons.SPIconButton
import app.spark.buttons.SparkTextButton

/** A top bar's text action. */
@Composable
fun ActionTextButton(text: String, onClick: () -> Unit) = SparkTextButton(text = text, onClick = onClick)

/** A top bar's icon action. */
@Composable
fun ActionIconButton(icon: ImageVector, tint: Color, onClick: () -> Unit) =
    SPIconButton(icon = icon, tint = tint, onClick = onClick)
