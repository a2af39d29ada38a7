package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Makes the element clickable with the given accessibility [role]. */
fun Modifier.safeClickable(role: Role? = null, onClick: () -> Unit): Modifier =
    clickable(role = role, onClick = onClick)
