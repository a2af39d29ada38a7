/*
 * Holds one selectable report type with its display title and the flow step that follows it.
 */
package app.issuereport

import reportissue.ReportIssueFlow
import reportissue.ReportType

data class ReportTypeOptionViewState(val reportType: ReportType, val title: String, val nextStep: ReportIssueFlow.Step)
