package app.common.extensions

import X4.Logger

/**
 * Fixed tags let logs from these components be filtered by name; getFor runs on every access.
 */
inline val Logger.iacControlHandler: Logger get() = getFor("IACControlHandler")

inline val Logger.iacControlViewModel: Logger get() = getFor("IACControlViewModel")

inline val Logger.reportAnIssue: Logger get() = getFor("ReportAnIssue")
