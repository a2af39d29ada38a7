package app.icons

import app.R

/**
 * Icons by what they show.
 */
object AppIcons {
    val phone = R.drawable.phone
    val unlock = R.drawable.unlock
}
