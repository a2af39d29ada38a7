/*
 * Shows a charging-state title with an optional subtitle beneath it, stacked in a full-width
 * column. The two are centred, sit 8dp apart, and each animates when its text changes.
 */
package rennelio.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.subtitleStyle
import theme.textPrimary
import theme.titleStyle

/**
 * The primary title and subtitle for an in-app charging state.
 */
@Composable
public fun RenneLioStateTitles(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  textAlign: TextAlign = TextAlign.Center,
) {
  // fillMaxWidth is added after the caller's modifier, so the column always spans its parent's
  // width. textAlign then governs the lines inside each Text.
  Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // AnimatedContent is keyed on the title string itself. A new string runs the content
    // transition, and recomposing with an equal string shows no animation.
    AnimatedContent(targetState = title, label = "charge state title") {
      Text(
        text = it,
        modifier = Modifier,
        color = Color.textPrimary,
        textAlign = textAlign,
        style = TextStyle.titleStyle,
      )
    }
    // An empty subtitle adds no child, so spacedBy inserts no 8dp gap and the title stands alone.
    if (subtitle.isNotEmpty()) {
      AnimatedContent(targetState = subtitle, label = "charge state subtitle") {
        Text(
          text = it,
          modifier = Modifier,
          color = Color.textPrimary,
          textAlign = textAlign,
          style = TextStyle.subtitleStyle,
        )
      }
    }
  }
}
