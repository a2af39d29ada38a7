/*
 * Keeps two composable lambdas in an object so each is built once: one draws a text field, the
 * other a comment entry view with fixed text.
 */
package reportanissue

import androidx.compose.runtime.Composable
import app.ui.components.JuicyTextField

internal object ReportAnIssueSingletons {
  internal val emptyTextLambda: @Composable () -> Unit = { JuicyTextField("") }
  internal val submitButtonLambda: @Composable () -> Unit = {
    ReportAnIssueCommentEntryView(
      label = "Please provide a comment",
      tip = "This is a tip",
      submitText = "Submit",
      onBack = { /* no-op */ },
      onCommentChanged = {}
    )
  }
}
