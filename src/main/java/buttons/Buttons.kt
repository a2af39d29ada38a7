/*
 * Primary, secondary and info buttons built on the app's primary button, the kit's secondary call
 * to action and Material3's text button.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.PrimaryButton as AppPrimaryButton

/**
 * Always fills the row's width. isLoading and isEnabled pass straight through to the app button.
 */
@Composable
fun PrimaryButton(title: String, isLoading: Boolean, isEnabled: Boolean, onClick: () -> Unit) =
    AppPrimaryButton(text = title, isLoading = isLoading, onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = isEnabled)

/**
 * Overloads the content-taking SecondaryButton in this package. The title becomes a plain Text.
 */
@Composable
fun SecondaryButton(title: String, isEnabled: Boolean, onButtonClick: () -> Unit) =
    SPSecondaryCTA(content = { Text(title) }, enabled = isEnabled, onClick = onButtonClick)

/** A text button; with a description it carries the info icon. */
@Composable
fun InfoButton(title: String, description: Boolean, onInfoClicked: () -> Unit) =
    TextButton(onClick = onInfoClicked) {
        Text(title)
        // The icon has no content description, so screen readers announce only the title.
        if (description) Icon(Icons.Outlined.Info, contentDescription = null)
    }
