package carui

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Row
import androidx.core.graphics.drawable.IconCompat

/*
 * The rows, actions and icons of the car's charger info.
 */

/** A row with its title and, when given, one line of text below it. */
fun createRow(title: String, description: String? = null): Row =
    Row.Builder().setTitle(title).apply { description?.let { addText(it) } }.build()

/** An action showing its title or icon (or both) that does navigate when tapped. */
fun createAction(title: String? = null, icon: CarIcon? = null, navigate: () -> Unit): Action =
    Action.Builder()
        .apply { title?.let { setTitle(it) } }
        .apply { icon?.let { setIcon(it) } }
        .setOnClickListener { navigate() }
        .build()

/** The drawable as a car icon tinted in the host's default colour. */
fun createTintedRoundIcon(carContext: CarContext, resId: Int): CarIcon =
    CarIcon.Builder(IconCompat.createWithResource(carContext, resId)).setTint(CarColor.DEFAULT).build()
