/*
 * Maps each report type to its selectable categories and to an analytics TranslationKey.
 * hasSpecificCategory marks the types whose list holds exactly one category, letting
 * ReportIssueFlow skip the category screen. List order is the order shown to callers, and
 * nextStepForType takes the first entry.
 */
package reportissue

import app.strings.TranslationKey
import co.touchlab.kermit.Logger

fun categoriesOf(reportType: ReportType): List<ReportCategory> {
	when (reportType) {
		ReportType.OUT_OF_ORDER -> return listOf(ReportCategory.CHARGER_OUT_OF_ORDER, ReportCategory.UNDER_RENOVATION)
		ReportType.CHARGING -> return listOf(ReportCategory.CHARGING_METHOD_IAC_NOT_WORKING, ReportCategory.CHARGING_METHOD_MINEVO_NOT_WORKING, ReportCategory.CHARGING_SPEED_SLOWER_THAN_RATED)
		ReportType.LOCATION -> return listOf(ReportCategory.CHARGER_LOCATION_INCORRECT, ReportCategory.CHARGER_LOCATION_NO_CHARGER, ReportCategory.CHARGER_LOCATION_PRIVATE, ReportCategory.CHARGER_LOCATION_RESTRICTED, ReportCategory.CHARGER_LOCATION_OTHER)
		ReportType.INCORRECT_INFORMATION -> return listOf(ReportCategory.INCORRECT_CHARGER_DETAILS)
        ReportType.CABLE_STUCK -> return listOf(ReportCategory.CABLE_IS_STUCK)
		ReportType.OTHER -> return listOf(ReportCategory.OTHER)
		else -> Logger.e { "No category mapping implemented for report type: $reportType" }
	}
	// Reached only when no branch returned, which after the error log yields no categories.
	return emptyList()
}

/**
 * Exhaustive over ReportType, so a new type must be added here to compile.
 */
fun toAnalyticsType(reportType: ReportType): TranslationKey =
	when (reportType) {
		ReportType.OUT_OF_ORDER -> TranslationKey.OutOfOrder
		ReportType.CHARGING -> TranslationKey.CommonCharging
		ReportType.LOCATION -> TranslationKey.Location2
		ReportType.INCORRECT_INFORMATION -> TranslationKey.ReportAnIssueCategoryDetails
		ReportType.CABLE_STUCK -> TranslationKey.ReportAnIssueCategoryCableStuck
		ReportType.OTHER -> TranslationKey.Other
	}

/**
 * Each of these three types maps to exactly one category in categoriesOf, so taking first() on its
 * list is safe.
 */
fun ReportType.hasSpecificCategory() = ((this == ReportType.INCORRECT_INFORMATION) || (this == ReportType.CABLE_STUCK) || this == ReportType.OTHER)
