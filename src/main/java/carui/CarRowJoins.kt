package carui

import android.content.Context
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Row
import app.carui.ActionBuilder
import app.charging6.ChargerSpeed
import app.common.extensions.speedIconRes

/** The drawable as a car icon. */
fun carIcon(context: Context, iconRes: Int): CarIcon = ActionBuilder.createCarIcon(context, iconRes)

/** The icon of a charger speed. */
fun chargeSpeedIcon(speed: ChargerSpeed): Int = speedIconRes(speed)

/** A list row titled with this text: its subtitle, an image, browsable or not, and what a tap does. */
fun String.toRow(subtitle: String, controlImage: CarIcon, isBrowsable: Boolean, listener: () -> Unit): Row =
    Row.Builder()
        .setTitle(this)
        .addText(subtitle)
        .setImage(controlImage)
        .setBrowsable(isBrowsable)
        .setOnClickListener { listener() }
        .build()
