package calridor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.body
import theme.caption
import theme.iconSize
import theme.spacingMedium

/** A price row as the charge point's socket pricing calls it: the title in [color], the value after it. */
@Composable
fun SPCalriDor(title: String, color: Color, content: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = color, style = TextStyle.body)
        content()
    }
}

/** A titled row led by an icon. */
@Composable
fun SPLabelledIconRow(title: String, modifier: Modifier = Modifier, icon: ImageVector, iconTint: Color) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(Dp.iconSize), iconTint)
        Text(title, style = TextStyle.body)
    }
}

/** A small label led by its icon, in [color], as the button tag calls it. */
@Composable
fun LabelledIconRow(label: String, modifier: Modifier = Modifier, contentDescription: String?, leadingIcon: ImageVector, color: Color) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(leadingIcon, contentDescription, Modifier.size(12.dp), color)
        Text(label, color = color, style = TextStyle.caption)
    }
}
