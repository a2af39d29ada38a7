package app.charging6

/**
 * An operator's in-app charging settings: whether the cable goes in after the start (plug in
 * second) and the operator's timeout in seconds, when it sets one.
 */
data class IacConfigOptions(
    val isPlugInSecond: Boolean,
    val secondsSetting: Int?,
)
