/*
 * Builds a centered top app bar for the filter screen. A text button on the leading side calls
 * onResetAllClicked, a close icon on the trailing side calls close, and the title is taken from
 * FilterHeaderComposables.title. Colors come from the theme's background and foreground values.
 */
package filters

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import buttons.ActionIconButton
import buttons.ActionTextButton
import strings.R
import theme.background
import theme.foreground

/**
 * CenterAlignedTopAppBar is an experimental Material3 API, so the opt-in is required for this to
 * compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterHeaderItem(onResetAllClicked: () -> Unit, close: () -> Unit, modifier: Modifier = Modifier) {
    // Passing WindowInsets(0) gives the bar no system-bar padding, so any status-bar inset must be
    // handled by whatever layout contains it.
    CenterAlignedTopAppBar(
        title = FilterHeaderComposables.title,
        modifier = modifier,
        navigationIcon = {
            ActionTextButton(text = stringResource(R.string.reset_all),
                onClick = onResetAllClicked)
        },
        actions = {
            ActionIconButton(icon = Icons.Filled.Close, tint = Color.foreground, onClick = close)
        },
        windowInsets = WindowInsets(0),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.background,
            titleContentColor = Color.foreground,
        ),
    )
}
