package dashboard.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.account.ui.AlertableMenuItem
import app.account.ui.DashboardState
import app.ui.redactable.RedactableView
import app.torsavik.RedactableText
import dashboard.toResId
import theme.badgeBackground
import theme.bodyRegular
import theme.iconSize
import theme.textPrimary

/**
 * Turns a DashboardState into plain display values and passes them to the title-based overload.
 * Only Loading sets isRedacted, so any state that is not Loaded still gets the blank title and no
 * badge.
 */
@Composable
fun DashboardItemView(
  iconVector: ImageVector,
  state: DashboardState,
  actionType: ContentAction,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  color: Color = Color.textPrimary,
) {
  val loadedState = state as? DashboardState.Loaded
  // Blank placeholder keeps the layout width while the title is not loaded yet
  val title =
    loadedState?.let { stringResource(it.item.title.toResId()) } ?: "                            "
  // The badge appears only when the loaded item implements AlertableMenuItem and reports an alert;
  // every other case falls back to false.
  val hasAlert = (loadedState?.item as? AlertableMenuItem)?.hasAlert() ?: false

  DashboardItemView(
    iconVector = iconVector,
    title = title,
    actionType = actionType,
    onClick = onClick,
    modifier = modifier,
    isRedacted = state is DashboardState.Loading,
    hasAlert = hasAlert,
    color = color,
  )
}

/**
 * Draws the item from already resolved values. The same isRedacted flag goes to the surrounding
 * item, the icon and the title, so all three are masked together.
 */
@Composable
fun DashboardItemView(
  iconVector: ImageVector,
  title: String,
  actionType: ContentAction,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  isRedacted: Boolean = false,
  hasAlert: Boolean = false,
  color: Color = Color.textPrimary,
) {
  DashboardContentfulItem(
    onClick = onClick,
    actionType = actionType,
    redacted = isRedacted,
    modifier = modifier,
    contentColor = color,
  ) {
    // The box is fixed at the icon size, so the redacted and loaded icons take the same space. The
    // modifier it hands back goes only to the Icon, not to the BadgedBox.
    RedactableView(
      redacted = isRedacted,
      modifier = Modifier.size(Dp.iconSize),
    ) { redactedModifier ->
      BadgedBox(
        badge = {
          if (hasAlert) {
            // With no alert the badge slot stays empty, and BadgedBox shows just the icon.
            Badge(containerColor = Color.badgeBackground)
          }
        },
        content = {
          Icon(
            imageVector = iconVector,
            contentDescription = null,
            modifier = redactedModifier,
            tint = color,
          )
        },
      )
    }

    // The weight makes the title take the row width left after the icon. The title always uses
    // textPrimary, because the color parameter tints only the icon and the item's content colour.
    RedactableText(
      text = title,
      redact = isRedacted,
      modifier =
        Modifier
          .weight(1.0f),
      contentColor = Color.textPrimary,
      style = TextStyle.bodyRegular,
      maxLines = 1,
    )
  }
}
