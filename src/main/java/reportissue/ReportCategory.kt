/*
 * Lists every category an issue report can carry; fromNameOrNull turns stored or received text
 * back into a constant.
 */
package reportissue

enum class ReportCategory {
	CHARGER_OUT_OF_ORDER,
	UNDER_RENOVATION,
	CHARGING_METHOD_IAC_NOT_WORKING,
	CHARGING_SPEED_SLOWER_THAN_RATED,
	CHARGING_METHOD_MINEVO_NOT_WORKING,
	CHARGER_LOCATION_INCORRECT,
	CHARGER_LOCATION_NO_CHARGER,
	CHARGER_LOCATION_PRIVATE,
	CHARGER_LOCATION_RESTRICTED,
	CHARGER_LOCATION_OTHER,
	INCORRECT_CHARGER_DETAILS,
    CABLE_IS_STUCK,
	OTHER;

	companion object {
		/**
		 * Gives null instead of throwing when no constant name matches; valueOf is case-sensitive,
		 * so "other" yields null.
		 */
		fun fromNameOrNull(string: String) =
			try {
				ReportCategory.valueOf(string)
			}
			catch (e: IllegalArgumentException) {
				null
			}
	}
}
