/*
 * Kermit logger properties; each read calls withTag again, so every message carries its named tag.
 */
package app.common.extensions

import co.touchlab.kermit.Logger

inline val Logger.iacControlHandler: Logger get() = withTag("IACControlHandler")

inline val Logger.iacControlViewModel: Logger get() = withTag("IACControlViewModel")

inline val Logger.reportAnIssue: Logger get() = withTag("ReportAnIssue")
