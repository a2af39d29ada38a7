package charging.pricing

/** What a socket's rate is charged by. */
enum class CostType {
    CONSUMPTION,
    TIME,
    PARKING_TIME,
}
