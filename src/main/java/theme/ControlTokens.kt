package theme

import androidx.compose.ui.unit.Dp

/** The item spacing, as the charging controls call it. */
fun Dp.Companion.itemSpacing(): Dp = itemSpacing
