/*
 * Holds a set of composable lambdas as stored fields and exposes each through a getter. Every call
 * to a getter returns the same lambda instance instead of building a new one. The label and four
 * call-to-action lambdas take a RowScope receiver, so they can only be invoked inside a Row. The
 * remaining lambda has no receiver and can be used in any layout.
 */
package app.meldavan.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.torsavik.IconWithText
import g0.c_2
import l0.O_2
import l0.b_2
import l0.t0_2
import l0.w_2
import l0.z0_2
import app.resources2.ResourceIds
import theme.textPrimary

/** Singleton Composable Lambdas */
object ChargingLocationDetailSingletons {

    /**
     * Lays out the literal "Developer" text on the left and an icon on the right, both tinted with
     * the primary text colour.
     */
    private val developerLabelLambda: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Developer",
                modifier = Modifier,
                color = Color.textPrimary,
            )
            // The weight of 1f takes all remaining width in the inner Row, pushing the icon to its
            // far end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = w_2.a(c_2.c_3.a),
                contentDescription = null,
                modifier = Modifier,
                tint = Color.textPrimary,
            )
        }
    }

    /**
     * The four CTA lambdas share this shape and differ only in their string resource and icon
     * source. stringResource is resolved when the lambda composes, so the text follows the current
     * configuration.
     */
    private val secondaryCtaLambdaOne: @Composable RowScope.() -> Unit = {
        IconWithText(
            text = stringResource(ResourceIds.secondaryCtaOne),
            icon = t0_2.a(c_2.c_3.a),
        )
    }

    private val secondaryCtaLambdaTwo: @Composable RowScope.() -> Unit = {
        IconWithText(
            text = stringResource(ResourceIds.secondaryCtaTwo),
            icon = z0_2.a(c_2.c_3.a),
        )
    }

    private val secondaryCtaLambdaThree: @Composable RowScope.() -> Unit = {
        IconWithText(
            text = stringResource(ResourceIds.secondaryCtaThree),
            icon = b_2.a(c_2.c_3.a),
        )
    }

    private val secondaryCtaLambdaFour: @Composable RowScope.() -> Unit = {
        IconWithText(
            text = stringResource(ResourceIds.secondaryCtaFour),
            icon = O_2.a(c_2.c_3.a),
        )
    }

    /**
     * Renders an indeterminate CircularProgressIndicator with default size and colour.
     */
    private val dividerLambda: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * Returns the stored field, so repeated calls give an identical instance.
     */
    fun getDeveloperLabelLambda(): @Composable RowScope.() -> Unit {
        return developerLabelLambda
    }

    fun getSecondaryCtaLambdaOne(): @Composable RowScope.() -> Unit {
        return secondaryCtaLambdaOne
    }

    fun getSecondaryCtaLambdaTwo(): @Composable RowScope.() -> Unit {
        return secondaryCtaLambdaTwo
    }

    fun getSecondaryCtaLambdaThree(): @Composable RowScope.() -> Unit {
        return secondaryCtaLambdaThree
    }

    fun getSecondaryCtaLambdaFour(): @Composable RowScope.() -> Unit {
        return secondaryCtaLambdaFour
    }

    /**
     * Unlike the other getters, this returns a lambda without a RowScope receiver.
     */
    fun getDividerLambda(): @Composable () -> Unit {
        return dividerLambda
    }
}
