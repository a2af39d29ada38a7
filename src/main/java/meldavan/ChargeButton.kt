package meldavan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.spark.buttons.SPCTA

/** Starts in-app charging on the charge point; [trailingIcon] describes the action. */
@Composable
fun chargeButton(title: String, busy: Boolean, enabled: Boolean, trailingIcon: String, invoke: () -> Unit) = SPCTA(
    title = title,
    modifier = Modifier.semantics { contentDescription = trailingIcon },
    isLoading = busy,
    isEnabled = enabled,
    isPrimary = true,
    onClick = invoke,
)
