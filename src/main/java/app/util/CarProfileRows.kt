package app.util

import android.content.Context
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import app.ui.actionRow
import app.ui.toItemList

/** The drawable as a car icon, as the car's profile builds it. */
fun buildIcon(context: Context, iconRes: Int): CarIcon = icons.buildIcon(context, iconRes)

/**
 * A row with its title and icon; onClick is set only on a clickable row. A row needs a title: with an empty one
 * (a signed-in driver whose profile is not loaded has no name or e-mail) there is no row.
 */
fun buildRow(title: String, image: CarIcon, isClickable: Boolean, onClick: (() -> Unit)? = null): Row? =
    if (title.isEmpty()) null else actionRow(title = title, icon = image, canBePressed = isClickable, onClick = onClick)

/** The rows there are, as the list's one section. */
fun buildSections(rows: List<Row?>): ItemList = rows.filterNotNull().toItemList()
