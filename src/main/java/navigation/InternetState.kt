package navigation

/** Whether the device is online (app.soldabex.consent.NetworkStatusSource). */
enum class InternetState {
    ONLINE,
    OFFLINE,
}
