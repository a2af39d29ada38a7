package app.ui.resources

import androidx.annotation.DrawableRes
import app.R

/** The still illustrations screens show, each a drawable. */
enum class Illustrations(@DrawableRes val drawable: Int) {
    Password(R.drawable.password_header),
}
