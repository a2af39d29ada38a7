/*
 * Wraps Material3 Scaffold so a screen fills its parent and always gets the back-arrow bar from
 * SimpleSheetBackNavigationTopAppBar, which receives goBack and title unchanged.
 */
package app.torsavik

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SimpleSheetBackNavigationScaffold(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
    content: @Composable (paddingValues: PaddingValues) -> Unit
) {
    // The scaffold's padding is forwarded so content can offset itself below the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SimpleSheetBackNavigationTopAppBar(
                goBack = goBack,
                title = title,
            )
        },
        content = { scaffoldPadding -> content(scaffoldPadding) },
    )
}
