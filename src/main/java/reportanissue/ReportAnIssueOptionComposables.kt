/*
 * Provides the building blocks of an issue-report option screen: a vertically scrolling column
 * that spaces whatever content it is given, a primary outlined option button and a secondary text
 * option button. Both buttons center a caller-supplied label and take their default shape, colors,
 * border and padding from the app theme, and the caller can override each of these.
 */
package reportanissue

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppShapes
import theme.borderWidth
import theme.edgePadding
import theme.itemSpacing
import theme.outlineColor

/**
 * Default padding is vertical only, so horizontal room around the label comes from the label or
 * the modifier; passing a null border draws no outline.
 */
@Composable
fun ReportAnIssueOptionItem(
  label: @Composable () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: ButtonColors = ButtonDefaults.outlinedButtonColors(containerColor = Color.LightGray),
  border: BorderStroke? = BorderStroke(Dp.borderWidth, Color.outlineColor),
  contentPadding: PaddingValues = PaddingValues(vertical = Dp.itemSpacing)
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = AppShapes.buttonShape,
    colors = colors,
    border = border,
    contentPadding = contentPadding
  ) {
    Box(contentAlignment = Alignment.Center) {
      label()
    }
  }
}

@Composable
fun ReportAnIssueOptionList(
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  // The caller's modifier comes first, so it bounds the scroll viewport; padding is applied after
  // scrolling, so it sits inside the scrolled content and moves with it.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(Dp.edgePadding),
    verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    horizontalAlignment = Alignment.Start
  ) {
    content()
  }
}

@Composable
fun ReportAnIssueSecondaryOptionItem(
  label: @Composable () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: ButtonColors = ButtonDefaults.textButtonColors(),
  contentPadding: PaddingValues = PaddingValues(Dp.edgePadding)
) {
  // The caller's modifier sizes this Box rather than the button, and the button stays centered
  // within it.
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    TextButton(
      onClick = onClick,
      colors = colors,
      contentPadding = contentPadding
    ) {
      label()
    }
  }
}
