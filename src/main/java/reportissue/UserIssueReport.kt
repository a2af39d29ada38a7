/*
 * One issue report's data; every field is nullable and starts null until filled in.
 */
package reportissue

data class UserIssueReport(
	val locationId : String? = null,
	val type : ReportType? = null,
	val category : ReportCategory? = null,
	val isLocationIssue : Boolean? = null,
    val evses : List<Int>? = null,
	val comment : String? = null
)
