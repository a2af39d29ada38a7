package car.ui

import android.content.Context
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Row
import app.carui.ActionBuilder

/** The drawable as a car icon. */
fun createIcon(context: Context, iconRes: Int): CarIcon = ActionBuilder.createCarIcon(context, iconRes)

/** A row with a title, a line of text and an icon; a tap does onClick only on a row that can be started. */
fun createRow(title: String, text: String, icon: CarIcon, startable: Boolean, onClick: () -> Unit): Row =
    Row.Builder().setTitle(title).addText(text).setImage(icon).apply {
        if (startable) setOnClickListener { onClick() }
    }.build()

/** A row that only shows its title. */
fun createRow(title: String): Row = Row.Builder().setTitle(title).build()
