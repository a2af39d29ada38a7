/*
 * Extension functions that classify each ReportCategory for the report flow. ReportIssueFlow uses
 * isCableStuck, isChargerUnavailable and requiresComment to choose the next screen. The other two
 * functions map each category to a code string and to a TranslationKey. Functions whose when has
 * no else must list every constant, so adding a category forces an update there before the code
 * compiles.
 */
package reportissue

import app.strings.TranslationKey

/**
 * Each string equals the constant's own name, so fromNameOrNull(c.toCodeName()) gives back c for
 * every category.
 */
fun ReportCategory.toCodeName() =
	when (this) {
		ReportCategory.CHARGER_OUT_OF_ORDER -> "CHARGER_OUT_OF_ORDER"
		ReportCategory.UNDER_RENOVATION -> "UNDER_RENOVATION"
		ReportCategory.CHARGING_METHOD_IAC_NOT_WORKING -> "CHARGING_METHOD_IAC_NOT_WORKING"
		ReportCategory.CHARGING_SPEED_SLOWER_THAN_RATED -> "CHARGING_SPEED_SLOWER_THAN_RATED"
		ReportCategory.CHARGING_METHOD_MINEVO_NOT_WORKING -> "CHARGING_METHOD_MINEVO_NOT_WORKING"
		ReportCategory.CHARGER_LOCATION_INCORRECT -> "CHARGER_LOCATION_INCORRECT"
		ReportCategory.CHARGER_LOCATION_NO_CHARGER -> "CHARGER_LOCATION_NO_CHARGER"
		ReportCategory.CHARGER_LOCATION_PRIVATE -> "CHARGER_LOCATION_PRIVATE"
		ReportCategory.CHARGER_LOCATION_RESTRICTED -> "CHARGER_LOCATION_RESTRICTED"
		ReportCategory.CHARGER_LOCATION_OTHER -> "CHARGER_LOCATION_OTHER"
		ReportCategory.INCORRECT_CHARGER_DETAILS -> "INCORRECT_CHARGER_DETAILS"
		ReportCategory.CABLE_IS_STUCK -> "CABLE_IS_STUCK"
		ReportCategory.OTHER -> "OTHER"
	}

/**
 * True only for the two OUT_OF_ORDER categories, so only these can lead to the EVSE step.
 */
fun ReportCategory.isChargerUnavailable() = when (this) {
	ReportCategory.CHARGER_OUT_OF_ORDER -> true
	ReportCategory.UNDER_RENOVATION -> true
	else -> false
}

/**
 * True only for CABLE_IS_STUCK, which sends the flow to HELP_TEXT instead of COMMENT or SUBMIT.
 */
fun ReportCategory.isCableStuck() = when (this) {
    ReportCategory.CABLE_IS_STUCK -> true
    else -> false
}

/**
 * False for CHARGER_OUT_OF_ORDER, UNDER_RENOVATION, CHARGER_LOCATION_NO_CHARGER,
 * CHARGER_LOCATION_PRIVATE and CABLE_IS_STUCK, so nextStepAfterCategory goes straight to SUBMIT
 * for them.
 */
fun ReportCategory.requiresComment() = when (this) {
	ReportCategory.CHARGING_METHOD_IAC_NOT_WORKING -> true
	ReportCategory.CHARGING_SPEED_SLOWER_THAN_RATED -> true
	ReportCategory.CHARGING_METHOD_MINEVO_NOT_WORKING -> true
	ReportCategory.CHARGER_LOCATION_INCORRECT -> true
	ReportCategory.CHARGER_LOCATION_RESTRICTED -> true
	ReportCategory.CHARGER_LOCATION_OTHER -> true
	ReportCategory.INCORRECT_CHARGER_DETAILS -> true
	ReportCategory.OTHER -> true
	else -> false
}

/**
 * CABLE_IS_STUCK maps to the same key that toAnalyticsType uses for the CABLE_STUCK type.
 */
fun ReportCategory.toAnalyticsCategory() =
	when (this) {
		ReportCategory.CHARGER_OUT_OF_ORDER -> TranslationKey.ReportAnIssueCategoryBroken
		ReportCategory.UNDER_RENOVATION -> TranslationKey.ReportAnIssueCategoryRenovation
		ReportCategory.CHARGING_METHOD_IAC_NOT_WORKING -> TranslationKey.ReportAnIssueCategoryChargeMethodIac
		ReportCategory.CHARGING_SPEED_SLOWER_THAN_RATED -> TranslationKey.ReportAnIssueCategoryChargeSpeedSlow
		ReportCategory.CHARGING_METHOD_MINEVO_NOT_WORKING -> TranslationKey.Minevo
		ReportCategory.CHARGER_LOCATION_INCORRECT -> TranslationKey.ReportAnIssueCategoryLocation
		ReportCategory.CHARGER_LOCATION_NO_CHARGER -> TranslationKey.ReportAnIssueCategoryLocationNoCharger
		ReportCategory.CHARGER_LOCATION_PRIVATE -> TranslationKey.ReportAnIssueCategoryLocationPrivate
		ReportCategory.CHARGER_LOCATION_RESTRICTED -> TranslationKey.ReportAnIssueCategoryLocationRestricted
		ReportCategory.CHARGER_LOCATION_OTHER -> TranslationKey.ReportAnIssueCategoryLocationOther
		ReportCategory.INCORRECT_CHARGER_DETAILS -> TranslationKey.ReportAnIssueCategoryDetails
        ReportCategory.CABLE_IS_STUCK -> TranslationKey.ReportAnIssueCategoryCableStuck
		ReportCategory.OTHER -> TranslationKey.Other
	}
