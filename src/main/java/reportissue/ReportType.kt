/*
 * Top-level report kinds; valuesWithoutOther keeps declaration order, dropping OTHER.
 */
package reportissue

enum class ReportType {
	OUT_OF_ORDER,
	CHARGING,
	LOCATION,
	INCORRECT_INFORMATION,
	CABLE_STUCK,
	OTHER;

	companion object {
		fun valuesWithoutOther() = values().filter { it != OTHER }
	}
}
