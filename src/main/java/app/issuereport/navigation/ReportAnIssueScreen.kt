package app.issuereport.navigation

import app.analytics2.Destination

/** The report-an-issue flow's screens by route; the flow starts at picking the issue's type. */
enum class ReportAnIssueScreen(val route: String) {
    SelectType(Destination.ReportAnIssue.route),
}
