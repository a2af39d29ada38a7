/*
 * Operator contact details, each of which may be null, plus config options that are always set.
 */
package charging

import app.charging6.IacConfigOptions

data class ChargingSessionOperator(
    val name : String?,
    val logoUrl: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val websiteAddress: String?,
    val iacConfigOptions : IacConfigOptions
)
