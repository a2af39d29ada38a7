package reportissue

import app.settings2.Setting

/** The report types' mappings, called as members of their file. */
object ReportTypeMappings {
    fun categoriesOf(reportType: ReportType) = reportissue.categoriesOf(reportType)

    fun toAnalyticsType(reportType: ReportType) = reportissue.toAnalyticsType(reportType)
}

/** The categories' mappings, called as members of their file. */
object ReportCategoryHelper {
    fun toAnalyticsCategory(category: ReportCategory) = category.toAnalyticsCategory()
}

val ReportType.categoriesOf: List<ReportCategory> get() = categoriesOf(this)

val ReportType.hasSpecificCategory: Boolean get() = hasSpecificCategory()

val ReportType.toAnalyticsType get() = toAnalyticsType(this)

/** The stored flag, null when it was never set. */
internal operator fun Setting.invoke(): Boolean? = read() as Boolean?
