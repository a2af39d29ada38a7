/*
 * Bundles an alert's text with its NoticeType and ReportCategory detail.
 */
package app.charging6

data class LocationAlert(
    val content: String,
    val type: NoticeType,
    val typeDetail: ReportCategory
)
