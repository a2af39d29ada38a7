/*
 * Maps each avatar to the string id it is stored and exchanged under, and turns such an id back
 * into its constant.
 */
package app.auth2

enum class AvatarType(val id: String) {
    SHELL_COFFEE("shell_coffee"),
    NO_AVATAR("no_avatar"),
    FLEETS("fleets"),
    ZAP_MAN("zap_man"),
    CONSTANTINE("constantine"),
    SOLDABEX("soldabex"),
    MAGICIAN_ZAPMAN("magician_zapman"),
    BARRY_THE_BATTERY("barry_the_battery"),
    ADDED_EV("added_ev"),
    EV_CHARGED("ev_charged"),
    UNIQUE_CHARGE_OPERATOR_5("five_unique_cpos"),
    UNIQUE_CHARGE_OPERATOR_10("ten_unique_cpos"),
    UNIQUE_CHARGE_OPERATOR_25("twenty_five_unique_cpos"),
    LIFETIME_CO2_50KG("lifetime_co2_50kg"),
    LIFETIME_CO2_250KG("lifetime_co2_250kg"),
    LIFETIME_CO2_1000KG("lifetime_co2_1000kg"),
    TOTAL_CHARGE_250KWH("total_charge_250kwh"),
    TOTAL_CHARGE_1000KWH("total_charge_1000kwh"),
    TOTAL_CHARGE_5000KWH("total_charge_5000kwh"),
    EXPERIMENTAL_LAB("experimental_lab_activated"),
    CHARGETOGRAPHER("chargetographer");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose id equals the
         * argument; a null or unknown id yields null instead of throwing as valueOf would.
         */
        fun fromId(id: String?) = values().find { it.id == id }
    }
}
