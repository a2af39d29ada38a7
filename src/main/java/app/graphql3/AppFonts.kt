package app.graphql3

import androidx.annotation.FontRes

/**
 * The font resources that the payment sheet's appearance names. The tree holds no font files, so
 * both are null and the sheet keeps its own default font.
 */
object AppFonts {
    @FontRes
    val button: Int? = null

    @FontRes
    val body: Int? = null
}
