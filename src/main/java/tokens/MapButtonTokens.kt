package tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.Dimens
import theme.fabContainerColor as themeFabContainerColor
import theme.inactiveFabBackground as themeInactiveFabBackground
import theme.inactiveFabForeground as themeInactiveFabForeground

// The map buttons' tokens under the package they import them from, over the theme's own.
val Dp.Companion.baseSpacing: Dp get() = Dimens.baseSpacing
val Dp.Companion.sectionSpacing: Dp get() = Dimens.sectionSpacing
val Color.Companion.fabContainerColor: Color get() = Color.themeFabContainerColor
val Color.Companion.inactiveFabBackground: Color get() = Color.themeInactiveFabBackground
val Color.Companion.inactiveFabForeground: Color get() = Color.themeInactiveFabForeground
