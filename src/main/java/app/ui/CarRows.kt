package app.ui

import android.content.Context
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import app.carui.ActionBuilder

/** The drawable as a car icon. */
fun createCarIcon(context: Context, iconRes: Int): CarIcon = ActionBuilder.createCarIcon(context, iconRes)

/**
 * A list row with a title and an optional icon; onClick is set only on a row that can be pressed.
 */
fun actionRow(
    title: String,
    icon: CarIcon? = null,
    canBePressed: Boolean,
    onClick: (() -> Unit)? = null,
): Row = Row.Builder().apply {
    setTitle(title)
    icon?.let { setImage(it) }
    if (canBePressed && onClick != null) {
        setOnClickListener { onClick() }
    }
}.build()

fun List<Row>.toItemList(): ItemList = ItemList.Builder().apply { forEach { addItem(it) } }.build()
