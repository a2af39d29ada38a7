/*
 * Holds one category option with its title and following flow step.
 */
package app.issuereport

import reportissue.ReportCategory
import reportissue.ReportIssueFlow

data class CategoryOptionViewState(
    val category: ReportCategory,
    val title: String,
    val nextStep: ReportIssueFlow.Step
)
