package app.common.extensions

import co.touchlab.kermit.Logger

/** The report-an-issue logger, called as a function. */
fun Logger.getReportAnIssue(): Logger = reportAnIssue
