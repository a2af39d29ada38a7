/*
 * Location details for display; only the address is non-nullable.
 */
package app.charging4

data class RenneLioLocationInfoViewState(
    val operatorLogoUrl: String?,
    val operatorName: String?,
    val address: String,
)
