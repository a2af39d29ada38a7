package almetia

/**
 * Every list defaults to empty, so AlmeTia() holds no entries.
 */
data class AlmeTia(
    val subscriptions: List<Any> = listOf(),
    val discounts: List<Any> = listOf(),
    val plungePriceEvents: List<Any> = listOf()
)
