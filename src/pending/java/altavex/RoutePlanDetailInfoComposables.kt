/*
 * Holds a reusable lazy-list item that adds only vertical spacing.
 */
package altavex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens
import theme.units.toDp

object RoutePlanDetailInfoComposables {

    /**
     * Height is Dimens.x passed through toDp; nothing is drawn.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(toDp(Dimens.x))) }
}
