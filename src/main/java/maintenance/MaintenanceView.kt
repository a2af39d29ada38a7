package maintenance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ErrorView
import theme.screenBackground
import navigation.ErrorType

@Composable
fun Content(
    viewState: MaintenanceViewModel.ViewState,
    modifier: Modifier = Modifier
) {
    // fillMaxSize lets the screen background cover the whole window behind the error view.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.screenBackground
    ) {
        // Without a CTA title there is no retry button, so the screen only shows the title and
        // subtitle from the view state.
        ErrorView(
            errorType = ErrorType.MAINTENANCE,
            title = viewState.title,
            subtitle = viewState.subtitle,
        )
    }
}
