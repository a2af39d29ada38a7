package app.car.template

import androidx.car.app.model.Row

/**
 * A row of the car's search results: its title and subtitle; a browsable row opens what it names when clicked, a row
 * without a click (a message) only shows its texts.
 */
fun buildRow(title: String, subtitle: String, isBrowsable: Boolean = false, onClick: (() -> Unit)? = null): Row =
    Row.Builder()
        .setTitle(title)
        .apply {
            if (subtitle.isNotEmpty()) addText(subtitle)
            onClick?.let { setOnClickListener(it) }
            setBrowsable(isBrowsable)
        }
        .build()
