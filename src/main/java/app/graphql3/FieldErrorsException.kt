package app.graphql3

import app.model.AddressComponent
import app.model.AddressField

/**
 * The message lists every error, including keys outside AddressField.
 */
class FieldErrorsException(val fieldErrors: Map<AddressComponent, Any?>) : Exception(fieldErrors.toString()) {
    val knownFieldErrors: Map<AddressComponent, Any?>

    init {
        // Only the errors whose key is one of the AddressField values
        val map = mutableMapOf<AddressComponent, Any?>()
        fieldErrors.entries.forEach {
            // Null values are kept for matching keys.
            if (AddressField.values().toList().contains(it.key)) map[it.key] = it.value
        }
        knownFieldErrors = map
    }
}
