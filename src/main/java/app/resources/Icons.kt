package app.resources

import com.alratec.electricjuice.R

/**
 * The car screens' icons (placeholders of their own in res/values/art_car.xml).
 */
object Icons {
    val accountIcon = R.drawable.accountIcon
    val developerOptionsIcon = R.drawable.developerOptionsIcon
    val mapStyleIcon = R.drawable.mapStyleIcon

    // the menu's map actions
    val ic_menu = R.drawable.ic_menu
    val ic_refresh = R.drawable.ic_refresh
    val ic_stop = R.drawable.ic_stop
    val ic_more = R.drawable.ic_more
    val ic_pan = R.drawable.ic_pan

    // the charger info's star while the charger is a favourite
    val favouriteSelected = R.drawable.favouriteSelected

    // the filter option for the network's own chargers, and the privacy screen's consent
    val soldabexOnly = R.drawable.soldabexOnly
    val consentIcon = R.drawable.consentIcon

    // the car profile's rows: the driver's name and e-mail, and the log-out
    val ic_user = R.drawable.ic_user
    val ic_email = R.drawable.ic_email
    val ic_logout = R.drawable.ic_logout
}
