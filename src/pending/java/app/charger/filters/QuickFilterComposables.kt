/*
 * Keeps four composable lambdas as object properties, so chip call sites can share the same
 * instances for icon, label and selected-state content. Two draw icons and two draw text with the
 * same style call. The check-mark lambda needs an AnimatedVisibilityScope receiver, so it can only
 * be called from AnimatedVisibility content.
 */
package app.charger.filters

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.R
import bo.f_2
import n0.Y_2
import o1.S_2

/**
 * Composable lambdas shared by the quick-filter chips.
 */
object QuickFilterComposables {

    // Connector type icon
    val filterLambda1: @Composable () -> Unit = @Composable {
        // The content description comes from a string resource, so screen readers get localized
        // text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_connector_type),
            contentDescription = stringResource(R.string.type_connector),
        )
    }

    val filterLambda2: @Composable () -> Unit = @Composable {
        // The style matches filterLambda4, so both chip labels look the same.
        Text(
            text = stringResource(R.string.filter_all),
            style = f_2.b(S_2.d),
        )
    }

    // Check mark shown while the chip is selected
    val filterLambda3: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // Reuses the filter_all string as its description, and its size comes from Y_2.a.g()
        // instead of the Icon default.
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = stringResource(R.string.filter_all),
            modifier = Modifier.size(Y_2.a.g()),
        )
    }

    val filterLambda4: @Composable () -> Unit = @Composable {
        // This range is a fixed literal rather than a string resource, so it is the same in every
        // locale.
        Text(
            text = "150 — 350+",
            style = f_2.b(S_2.d),
        )
    }
}
