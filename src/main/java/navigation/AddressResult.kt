/*
 * Holds an address split into parts, each nullable and defaulting to null, so AddressResult() is
 * valid.
 */
package navigation

data class AddressResult(
    val buildingNumber: String? = null,
    val street: String? = null,
    val neighborhood: String? = null,
    val locality: String? = null,
    val postcode: String? = null,
    val place: String? = null,
    val district: String? = null,
    val region: String? = null,
)
