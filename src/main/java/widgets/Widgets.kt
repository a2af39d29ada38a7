/*
 * Two small layouts that take all their colours from callers: a row pairing an icon with text, and
 * a column with a full-width button above a line of information.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An icon before a message. */
@Composable
fun IconMessage(icon: ImageVector, text: String, iconTint: Color, textColor: Color) =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text.
        Icon(icon, contentDescription = null, tint = iconTint)
        Text(text, color = textColor)
    }

/** A button with a line of information below it. */
@Composable
fun InfoActionButton(
    modifier: Modifier,
    text: String,
    infoText: String,
    textColor: Color,
    backgroundColor: Color,
    infoTextColor: Color,
    onButtonClick: () -> Unit,
) = Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    // The button fills the column's width, and only its container colour is set; the label's
    // colour comes from textColor through the inner Text.
    Button(onButtonClick, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)) {
        Text(text, color = textColor)
    }
    // The info line sits below the button, centred by the column's horizontal alignment.
    Text(infoText, color = infoTextColor)
}
