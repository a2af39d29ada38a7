package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.spark.buttons.SpButtonDefaults
import theme.textPrimary

/** The secondary (outlined) button's border and colours, as the offer row's region button calls them. */
object SecondaryButtonDefaults {
    @Composable
    fun border(): BorderStroke = BorderStroke(1.dp, Color.textPrimary)

    @Composable
    fun colors(): ButtonColors = SpButtonDefaults.spButtonColorResources(isPrimary = false)
}
