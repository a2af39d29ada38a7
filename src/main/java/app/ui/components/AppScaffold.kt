package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.core.ScreenStyle

/**
 * The frame of a screen laid out as [style] says; the content fills it.
 */
@Composable
fun AppScaffold(
    style: ScreenStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    when (style) {
        ScreenStyle.FullScreen, ScreenStyle.Default -> Box(modifier = modifier.fillMaxSize()) { content() }
    }
}
