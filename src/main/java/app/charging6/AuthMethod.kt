/*
 * Maps each authorisation method to two strings: a storage key, which fromKey uses to look the
 * method up again, and an API name from apiName. The two strings differ for every entry, even if
 * only in case, so neither can stand in for the other.
 */
package app.charging6

enum class AuthMethod(val storageKey: String) {
    Web("web"),
    Minevo("minevo"),
    Contactless("contactless"),
    Free("free"),
    QRCode("qrcode"),
    RFID("rfid"),
    OperatorApp("operatorApp"),
    Tesla("tesla"),
    RenneLio("renneLio"),
    LanveZo("lanveZo");

    companion object {
        /**
         * Returns null for any key that no entry holds. The match is exact and case-sensitive, so
         * "Web" finds nothing while "web" gives Web.
         */
        fun fromKey(key: String): AuthMethod? {
            return AuthMethod.entries.firstOrNull { it.storageKey == key }
        }
    }

    /**
     * Kept separate from storageKey. For example, RenneLio has the key renneLio but the
     * API name EJN_APP.
     */
    val apiName: String
        get() = when (this) {
            Web -> "WEB"
            // Minevo is sent to the API as CARD.
            Minevo -> "CARD"
            Contactless -> "CONTACTLESS"
            Free -> "FREE"
            QRCode -> "QR_CODE"
            RFID -> "RFID"
            OperatorApp -> "OPERATOR_APP"
            Tesla -> "TESLA_CAR"
            RenneLio -> "EJN_APP"
            LanveZo -> "PLUG_AND_CHARGE"
        }
}
