/*
 * Draws a filter chip with the app's chip shape, a thin border and a primary-coloured label, and
 * hands clicks straight to onClick.
 */
package app.calderio.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.AppShapes
import theme.buttonText
import theme.primaryText
import theme.selectedBackground
import theme.thinBorder
@Composable
fun CategoryFilterButton(text: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A page button of the location lists: the selected chip is the list's current page.
    val enabled = isSelected
    // Both the chip's selected state and the border's selected flag come from isSelected, while
    // the border's enabled flag is fixed at true, so only isSelected changes the chip's fill and
    // border.
    FilterChip(
        selected = enabled,
        onClick = onClick,
        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color.selectedBackground),
        shape = AppShapes.chipShape,
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = enabled,
            borderWidth = Dp.thinBorder
        ),
        label = {
            Text(text = text, color = Color.primaryText, style = TextStyle.buttonText)
        },
        modifier = modifier
    )
}
