/*
 * Holds an address form's fields and an untyped map of validation errors; every field has an empty
 * or null default.
 */
package app.model

data class AddressDetails(
    val number: String? = null,
    val line1: String = "",
    val line2: String = "",
    val line3: String? = null,
    val postcode: String = "",
    val country: Country? = null,
    val validationErrors: Map<*, *> = LinkedHashMap<Any?, Any?>(),
)
