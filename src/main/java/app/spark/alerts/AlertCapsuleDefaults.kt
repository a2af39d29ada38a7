package app.spark.alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.infoBackground

object AlertCapsuleDefaults {
    /** The background of an informative alert capsule. */
    @Composable
    fun colors(): Color = Color.infoBackground
}
