package icons

import android.content.Context
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import app.carui.ActionBuilder

/** A car icon from a drawable resource, as the car's sign-in screens build it. */
fun buildIcon(context: Context, iconRes: Int): CarIcon = ActionBuilder.createCarIcon(context, iconRes)

/** The icon tinted with color while highlight is set. */
fun build(context: Context, iconRes: Int, color: CarColor, highlight: Boolean): CarIcon =
    ActionBuilder.tinted(iconRes, color, context, highlight)
