package app.spark.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import app.models.ButtonHierarchy

/** A call-to-action button drawn by its rank, its tap described by actionDescription where given. */
@Composable
fun SPCTA(title: String, hierarchy: ButtonHierarchy, actionDescription: String?, onClick: () -> Unit) = SPCTA(
    title = title,
    modifier = if (actionDescription == null) Modifier else Modifier.semantics { onClick(label = actionDescription) { onClick(); true } },
    isPrimary = hierarchy == ButtonHierarchy.PRIMARY,
    onClick = onClick,
)

/** The kit's primary call to action by its title, as the lab's screens call it. */
@Composable
fun spCtaTitle(text: String, onClick: () -> Unit) = SPCTA(title = text, isPrimary = true, onClick = onClick)
