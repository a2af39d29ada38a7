package cardorders

/**
 * Where a charge card order stands; any server status other than NEW, COMPLETED or CANCELLED is PENDING.
 */
enum class CardOrderStatus {
    NEW,
    PENDING,
    COMPLETED,
    CANCELLED,
}
