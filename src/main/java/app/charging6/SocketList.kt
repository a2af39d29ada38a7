/*
 * Picks, from a list of sockets, the rate type and the socket whose price stands for the whole
 * list. Each finder keeps only the sockets that have a given rate and takes the one with the
 * highest money amount. The Valid finders first skip sockets whose rate isFree() reports as free.
 * getDominantRateType tries valid consumption, time and idle rates in that order, then any
 * non-null rate in the same order. findDominantSocket and findDominantPrice reuse that choice.
 */
package app.charging6

/**
 * Throws NoSuchElementException on an empty list, as first() does.
 */
fun List<ChargerSpeed>.firstSpeedCategory(): ChargerSpeed {
    return this.first()
}

/**
 * On a tie, the first socket with the highest amount is kept; an empty list, or one with no
 * consumption rates, gives null.
 */
fun List<Socket>.findMaxConsumptionSocket(): Socket? {
    return this
        .filter { it.consumptionRatePrice != null }
        .maxByOrNull { it.consumptionRatePrice!!.money.amount.toDouble() }
}

fun List<Socket>.findMaxIdleSocket(): Socket? {
    return this
        .filter { it.idleTimeRatePrice != null }
        .maxByOrNull { it.idleTimeRatePrice!!.money.amount.toDouble() }
}

fun List<Socket>.findMaxConsumptionSocketValid(): Socket? {
    return this
        .filter { !it.consumptionRatePrice.isFree() }
        .maxByOrNull { it.consumptionRatePrice!!.money.amount.toDouble() }
}

fun List<Socket>.findMaxIdleSocketValid(): Socket? {
    return this
        .filter { !it.idleTimeRatePrice.isFree() }
        .maxByOrNull { it.idleTimeRatePrice!!.money.amount.toDouble() }
}

fun List<Socket>.findMaxTimeSocketValid(): Socket? {
    return this
        .filter { !it.timeRatePrice.isFree() }
        .maxByOrNull { it.timeRatePrice!!.money.amount.toDouble() }
}

fun List<Socket>.findMaxTimeSocket(): Socket? {
    return this
        .filter { it.timeRatePrice != null }
        .maxByOrNull { it.timeRatePrice!!.money.amount.toDouble() }
}

/**
 * Example: if every consumption rate is free but one socket has a non-free time rate, the result
 * is TIME even though consumption rates exist. With no rates at all, it falls back to CONSUMPTION.
 */
fun List<Socket>.getDominantRateType(): Socket.RateType {
    val consumptionSocket = findMaxConsumptionSocketValid()
    return when {
        consumptionSocket?.consumptionRatePrice != null -> Socket.RateType.CONSUMPTION
        findMaxTimeSocketValid()?.timeRatePrice != null -> Socket.RateType.TIME
        findMaxIdleSocketValid()?.idleTimeRatePrice != null -> Socket.RateType.IDLE
        findMaxConsumptionSocket()?.consumptionRatePrice != null -> Socket.RateType.CONSUMPTION
        findMaxTimeSocket()?.timeRatePrice != null -> Socket.RateType.TIME
        findMaxIdleSocket()?.idleTimeRatePrice != null -> Socket.RateType.IDLE
        else -> Socket.RateType.CONSUMPTION
    }
}


/**
 * Returns null when CONSUMPTION was chosen only by the final fallback, because no socket then has
 * a consumption rate.
 */
fun List<Socket>.findDominantPrice(): PriceItem? {
    return when (getDominantRateType()) {
        Socket.RateType.CONSUMPTION -> findDominantSocket()?.consumptionRatePrice
        Socket.RateType.TIME -> findDominantSocket()?.timeRatePrice
        Socket.RateType.IDLE -> findDominantSocket()?.idleTimeRatePrice
    }
}

/**
 * The plain finder after ?: only takes over when no non-free rate of that type exists, so it can
 * return a socket whose rate is free.
 */
fun List<Socket>.findDominantSocket(): Socket? {
    return when (getDominantRateType()) {
        Socket.RateType.CONSUMPTION ->
            findMaxConsumptionSocketValid()
                ?: findMaxConsumptionSocket()
        Socket.RateType.TIME ->
            findMaxTimeSocketValid()
                ?: findMaxTimeSocket()
        Socket.RateType.IDLE -> findMaxIdleSocketValid()
            ?: findMaxIdleSocket()
    }
}
