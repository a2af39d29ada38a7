/*
 * Pairs the isPlugInSecond flag with a timeout in seconds that may be null.
 */
package app.charging6

data class IACConfigOptions(
    val isPlugInSecond: Boolean,
    val timeoutSeconds: Int?
)
