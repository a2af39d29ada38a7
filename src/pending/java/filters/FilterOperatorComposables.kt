/*
 * Holds the composable pieces for an operator section of a lazy list. Each piece is a lambda
 * created once in a private field and returned by a public getter, so every read hands back the
 * same instance. stickyHeader draws the section title followed by a gap. operatorRow draws a
 * full-width, clipped list item whose headline is operatorLabel, and operatorSpacer adds a gap
 * between rows.
 */
package filters

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import strings.R
import theme.AppShapes
import theme.bodyText
import theme.foreground
import theme.itemBackground
import theme.itemSpacing

object FilterOperatorComposables {

    private val operatorLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.length_of_stay),
            color = Color.foreground,
            style = TextStyle.bodyText
        )
    }

    /**
     * operatorLabel is read only when the row composes, after the object has finished
     * initializing, so field order here does not affect it.
     */
    private val operatorRowLambda: @Composable LazyItemScope.() -> Unit = {
        ListItem(
            headlineContent = operatorLabel,
            modifier = Modifier.fillMaxWidth().clip(AppShapes.itemShape),
            colors = ListItemDefaults.colors(containerColor = Color.itemBackground)
        )
    }

    private val operatorSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dp.itemSpacing))
    }

    /**
     * The header and its spacer are emitted from one item lambda, so the gap always stays with the
     * header as a single list item.
     */
    private val stickyHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        FilterSectionHeader(stringResource(R.string.filter_operator))
        Spacer(modifier = Modifier.height(Dp.itemSpacing))
    }

    /**
     * The getter returns the stored lambda and does not build a new one, so callers get a stable
     * reference on every recomposition.
     */
    val operatorLabel: @Composable () -> Unit get() = operatorLabelLambda

    val operatorRow: @Composable LazyItemScope.() -> Unit get() = operatorRowLambda

    val operatorSpacer: @Composable LazyItemScope.() -> Unit get() = operatorSpacerLambda

    val stickyHeader: @Composable LazyItemScope.() -> Unit get() = stickyHeaderLambda
}
