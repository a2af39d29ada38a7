package app.welvivia

/**
 * Every value is a preformatted display string. Only the five cost, fee and discount fields may be
 * null; totalCost, totalEnergyConsumption and priceKWH must always be given.
 */
data class ChargeHistoryDetailViewState(

    /**
     * [String] that represents url of the operator logo
     */
    val operatorLogoUrl: String,

    /**
     * [String] name of the operator
     */
    val operatorName: String,

    /**
     * Name
     */
    val name: String,

    /**
     * Address
     */
    val address: String,

    /**
     * City of the address
     */
    val city: String,

    /**
     * Post code of the address
     */
    val postCode: String,

    /**
     * Date
     */
    val date: String,

    /**
     * Short form of the date
     */
    val shortDate: String,

    /**
     * Card UID
     */
    val cardUid: String,

    /**
     * Total energy consumption
     */
    val totalEnergyConsumption: String,

    /**
     * Total energy consumption cost
     */
    val totalEnergyConsumptionCost: String?,

    /**
     * Price per kWh
     */
    val priceKWH: String,

    /**
     * Start of charging date
     */
    val startDate: String,

    /**
     * End of charging date
     */
    val endDate: String,

    /**
     * Total duration
     */
    val totalDuration: String,

    /**
     * Total time cost
     */
    val totalTimeCost: String?,

    /**
     * Total idle time cost
     */
    val totalIdleTimeCost: String?,

    /**
     * Connection fee
     */
    val connectionFee: String?,

    /**
     * Total discount
     */
    val totalDiscount: String?,

    /**
     * Total cost
     */
    val totalCost: String,
)
