package app.stations

/** The id of the charging location chosen in the car app; null while none is chosen. */
class CarSelectedEvteRelId {
    var value: String? = null
        private set

    fun get(): String? = value

    fun set(id: String) {
        value = id
    }

    fun clear() {
        value = null
    }
}
