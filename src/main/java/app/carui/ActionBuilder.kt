package app.carui

import android.content.Context
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.GridItem
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Toggle
import androidx.car.app.model.Row
import androidx.core.graphics.drawable.IconCompat

/**
 * Builds the car templates' actions, rows and icons from drawable resources.
 */
object ActionBuilder {

    fun createCarIcon(context: Context, iconRes: Int): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(context, iconRes)).build()

    /** An action that shows only its icon. */
    fun createAction(context: Context, iconRes: Int): Action =
        Action.Builder().setIcon(createCarIcon(context, iconRes)).build()

    /** A row with a title, a line of text and an image of the given Row.IMAGE_TYPE_*. */
    fun createRow(title: String, text: String, icon: CarIcon, imageType: Int): Row =
        Row.Builder().setTitle(title).addText(text).setImage(icon, imageType).build()

    fun icon(key: Int, context: Context): CarIcon = createCarIcon(context, key)

    /** The icon tinted with color while highlight is set, else as it is. */
    fun tinted(key: Int, color: CarColor, context: Context, highlight: Boolean): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(context, key)).apply { if (highlight) setTint(color) }.build()

    /** An action that shows only its icon and does onClick. */
    fun create(icon: CarIcon, onClick: OnClickListener): Action =
        Action.Builder().setIcon(icon).setOnClickListener(onClick).build()

    /** An action that shows only its title and does onClick. */
    fun textAction(title: String, onClick: OnClickListener): Action =
        Action.Builder().setTitle(title).setOnClickListener(onClick).build()

    /** The icon of a template (a message's), from its drawable resource. */
    fun iconAction(context: Context, iconRes: Int): CarIcon = createCarIcon(context, iconRes)

    /** A grid item with an icon and a title that does onClick. */
    fun gridItem(icon: CarIcon, title: String, onClick: OnClickListener): GridItem =
        GridItem.Builder().setImage(icon).setTitle(title).setOnClickListener(onClick).build()

    /** The icon tinted with tint (the filter menu's items: green while their filter is active). */
    fun createCarIcon(context: Context, iconDrawable: Int, tint: CarColor): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(context, iconDrawable)).setTint(tint).build()

    /** An action that shows only its title, enabled or not, and does onClick. */
    fun createAction(title: String, enabled: Boolean, onClick: OnClickListener): Action =
        Action.Builder().setTitle(title).setEnabled(enabled).setOnClickListener(onClick).build()

    /** gridItem, as the filter menu names it. */
    fun createGridItem(iconDrawable: CarIcon, title: String, onClick: OnClickListener): GridItem =
        gridItem(iconDrawable, title, onClick)

    /** createCarIcon, as the filter options name it. */
    fun carIcon(context: Context, iconRes: Int): CarIcon = createCarIcon(context, iconRes)

    /** A switch that is checked or not and tells onCheckedChange the value it is switched to. */
    fun toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit): Toggle =
        Toggle.Builder { onCheckedChange(it) }.setChecked(checked).build()

    /** A row with a title and a switch, and its second line and image of the given Row.IMAGE_TYPE_* where given. */
    fun row(
        title: String,
        checkState: Toggle,
        icon: CarIcon? = null,
        imageType: Int = Row.IMAGE_TYPE_SMALL,
        secondaryText: String? = null,
    ): Row = Row.Builder().setTitle(title).setToggle(checkState).apply {
        icon?.let { setImage(it, imageType) }
        secondaryText?.let { addText(it) }
    }.build()

    /** The rows as one list. */
    fun itemList(items: List<Row>): ItemList = ItemList.Builder().apply { items.forEach { addItem(it) } }.build()
}
