/*
 * Builds a Material3 top app bar with a close button in the trailing actions slot that invokes
 * close. Unlike the back-navigation bar, its background, title color and window insets are
 * parameters. By default they are the theme's closeBarBackground and topBarContent colors, with
 * zero insets at top and bottom.
 */
package app.torsavik

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.closeBarBackground
import theme.topBarContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleSheetCloseTopAppBar(
    close: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
    containerColor: Color = Color.closeBarBackground,
    contentColor: Color = Color.topBarContent,
    windowInsets: WindowInsets = WindowInsets(
        top = 0.dp,
        bottom = 0.dp,
    ),
) {
    // contentColor sets only titleContentColor, so the close icon keeps the default action icon
    // color rather than following contentColor.
    TopAppBar(
        title = {
            Text(
                text = title,
            )
        },
        modifier = modifier,
        actions = {
            IconButton(
                onClick = close,
            ) {
                // Actions sit at the end edge, which moves to the left in right-to-left layouts.
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        },
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = contentColor,
        )
    )
}
