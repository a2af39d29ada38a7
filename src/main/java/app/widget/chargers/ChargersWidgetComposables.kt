/*
 * Supplies one shared Glance lazy-list item body that renders only a 4 dp tall spacer.
 */
package app.widget.chargers

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

internal object ChargersWidgetComposables {

    /**
     * Returns the same lambda instance on every call instead of building a new one.
     */
    fun getComposable(): @Composable LazyItemScope.() -> Unit = composable

    private val composable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(4.dp))
    }
}
