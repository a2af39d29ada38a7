package carrows

import androidx.car.app.model.Row

/** A list row with its title, browsable or not, that does onClick when tapped. */
fun buildRow(title: String, isBrowsable: Boolean, onClick: () -> Unit): Row =
    Row.Builder().setTitle(title).setBrowsable(isBrowsable).setOnClickListener { onClick() }.build()
