package app.slider

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable

/** The switch colours spSwitch takes by default: material3's own. */
object SPSwitchDefaults {
    @Composable
    fun colors(): SwitchColors = SwitchDefaults.colors()
}
