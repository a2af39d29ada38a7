package app.ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppShapes
import theme.screenPadding
import theme.surfaceColor

/** How far a card stands out from the screen behind it. */
enum class CardLevel(val shadow: Dp) {
    TWO(2.dp),
}

/** A padded card of the surface colour with its level's shadow. */
@Composable
fun ContentCard(modifier: Modifier, level: CardLevel, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = AppShapes.card, color = Color.surfaceColor, shadowElevation = level.shadow) {
        androidx.compose.foundation.layout.Box(modifier = Modifier.padding(Dp.screenPadding)) { content() }
    }
}
