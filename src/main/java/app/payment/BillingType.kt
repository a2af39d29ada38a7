package app.payment

/**
 * The kind of a charging receipt's billing component: energy used, time, idle (parking) time, a
 * flat fee or a discount.
 */
enum class BillingType {
    CONSUMPTION,
    TIME,
    IDLE,
    FLAT,
    DISCOUNT,
}
