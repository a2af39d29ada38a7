package app.resources

import com.alratec.electricjuice.R

/**
 * The car screens' icons (placeholders of their own in res/values/art_car.xml).
 */
object Icons {
    val accountIcon = R.drawable.accountIcon
    val developerOptionsIcon = R.drawable.developerOptionsIcon
    val mapStyleIcon = R.drawable.mapStyleIcon
}
