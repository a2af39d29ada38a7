/*
 * Provides reusable composable slot lambdas and a preview that places six SPCalriDor variants side
 * by side in one row. The lambdas have an X_2 receiver and are passed as leading or trailing
 * slots. The preview itself takes no receiver and covers a title-only card, single slots, both
 * slots, an explicit null description and a redacted card.
 */
package calridor

import A1.h_2
import Q.X_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacing.contentPadding
import spacing.itemSpacing

object SPCalriDorSingletons {
    /**
     * Empty slot body: nothing is drawn when it is invoked.
     */
    val noOpContentA: @Composable X_2.() -> Unit = {}
    val trailingContentC: @Composable X_2.() -> Unit = {
        Text(text = "Trailing content")
    }
    val noOpContentB: @Composable X_2.() -> Unit = {}
    val trailingContentA: @Composable X_2.() -> Unit = {
        Text(text = "Trailing content")
    }
    val leadingContentA: @Composable X_2.() -> Unit = {
        Text(text = "Leading content ")
    }
    val leadingContentB: @Composable X_2.() -> Unit = {
        Text(text = "Leading content ")
    }
    val trailingContentB: @Composable X_2.() -> Unit = {
        Text(text = "Trailing content")
    }
    val leadingText: @Composable X_2.() -> Unit = {
        Text(text = "Leading ")
    }
    val trailingText: @Composable X_2.() -> Unit = {
        Text(text = "Trailing")
    }
    val leadingContentC: @Composable X_2.() -> Unit = {
        Text(text = "Leading content ")
    }

    /**
     * Each call passes a different set of arguments, so any parameter left out falls back to its
     * default in SPCalriDor.
     */
    val labelledRowsPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(h_2.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(h_2.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SPCalriDor(
                title = "Label with no content",
            )

            SPCalriDor(
                title = "Label with:",
                trailingContent = trailingContentA
            )

            SPCalriDor(
                title = "Label",
                leadingContent = leadingContentA
            )

            SPCalriDor(
                title = "Label",
                leadingContent = leadingContentB,
                trailingContent = trailingContentB
            )

            // Only this card passes description explicitly, as null; the others use the parameter
            // default.
            SPCalriDor(
                title = "No weight",
                description = null,
                leadingContent = leadingText,
                trailingContent = trailingText,
            )

            // Uses the same slot layout as the both-slots card, so the redacted rendering can be
            // compared with it directly.
            SPCalriDor(
                title = "Redacted",
                leadingContent = leadingContentC,
                trailingContent = trailingContentC,
                redacted = true,
            )
        }
    }
}
