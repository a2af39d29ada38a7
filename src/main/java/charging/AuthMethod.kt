/*
 * Names the ways a charge can be authorised: RFID, in-app or plug-and-charge.
 */
package charging

enum class AuthMethod {
    RFID,
    IN_APP_CHARGING,
    PLUG_AND_CHARGE,
    UNKNOWN__,
}
