/*
 * Builds a Material3 top app bar with a plain-text title and an auto-mirrored back arrow as its
 * navigation control, which calls goBack. Colors come from the theme's backBarBackground and
 * topBarContent extensions on Color. Window insets are all zero, so the bar adds no system-bar
 * padding of its own.
 */
package app.torsavik

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import theme.backBarBackground
import theme.topBarContent

/**
 * The opt-in is required because Material3 marks TopAppBar and TopAppBarDefaults as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleSheetBackNavigationTopAppBar(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                text = title,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = goBack,
            ) {
                // AutoMirrored flips the arrow in right-to-left layouts, and the content
                // description gives screen readers a label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        windowInsets = WindowInsets(
            top = 0.dp,
            bottom = 0.dp,
        ),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.backBarBackground,
            titleContentColor = Color.topBarContent,
        )
    )
}
