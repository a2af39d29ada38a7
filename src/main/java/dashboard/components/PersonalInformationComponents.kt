/*
 * Renders a card with the user's name and email, each as an icon followed by text. The public view
 * reads the dashboard state once and passes a loading flag and the extracted values to the private
 * row composable. Both rows draw redacted while the state is Loading and show the real values once
 * the state is Loaded with user information. In any other case the rows show empty text without
 * redaction.
 */
package dashboard.components

import app.account.ui.DashboardState
import app.account.ui.ManageAccountItem
import app.torsavik.redactableText
import theme.AppShapes
import theme.body
import theme.cardBackground
import theme.contentPadding
import theme.iconSize
import theme.iconTextSpacing
import theme.itemSpacing
import theme.textPrimary
import app.ui.redactable.RedactableView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person

@Composable
private fun PersonalInformationItem(
    imageVector: ImageVector,
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The icon and the text share one fixed horizontal gap and are centred on the same vertical
    // line.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dp.iconTextSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is sized and applied to the icon slot only, not to the whole row.
        // The content receives a modifier as `it`, which the Icon uses so that it takes the
        // redaction's layout.
        RedactableView(redacted = enabled, modifier = modifier.size(Dp.iconSize)) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = it,
                tint = Color.textPrimary
            )
        }
        redactableText(
            text = text,
            color = Color.textPrimary,
            style = TextStyle.body,
            enabled = enabled
        )
    }
}

@Composable
fun PersonalInformationView(state: DashboardState, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = AppShapes.card,
        color = Color.cardBackground
    ) {
        Column(
            modifier = Modifier.padding(Dp.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
        ) {
            // Items are shown redacted while the dashboard is still loading.
            val isLoading = state is DashboardState.Loading
            // `as?` yields null if the state is not Loaded or if its item is another kind of
            // ManageAccountItem, so each later field read falls back to an empty string.
            val userInformation =
                (state as? DashboardState.Loaded)?.item as? ManageAccountItem.UserInformation
            val iconSet = Icons.Filled

            // For example, a Loaded state holding a different item gives "" with isLoading false,
            // so the row shows the icon and blank, unredacted text.
            val name = userInformation?.name ?: ""
            PersonalInformationItem(
                imageVector = iconSet.Person,
                text = name,
                enabled = isLoading
            )
            val email = userInformation?.email ?: ""
            // The email row uses the same loading flag as the name row, so both rows switch
            // between redacted and shown together.
            PersonalInformationItem(
                imageVector = iconSet.Email,
                text = email,
                enabled = isLoading
            )
        }
    }
}
