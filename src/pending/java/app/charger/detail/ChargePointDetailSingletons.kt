/*
 * Builds composable lambdas once inside a singleton, and each lambda forwards to the Content
 * function of a nested object. Only secondaryCta is public. It draws the pricing explainer title
 * together with an icon inside a row scope.
 */
package app.charger.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.torsavik.vectorIconWithText
import app.charging6.TariffType
import app.resources2.StringResources

internal object ChargePointDetailSingletons {
    private val ctaLambda: @Composable RowScope.() -> Unit = {
        SecondaryCtaContent.Content(this)
    }
    private val sectionLambda: @Composable () -> Unit = {
        SectionLambda.Content()
    }

    private val otherLambda: @Composable () -> Unit = {
        OtherLambda.Content()
    }

    /**
     * The getter returns the stored lambda, so every read gives back the same instance instead of
     * creating a new lambda.
     */
    val secondaryCta: @Composable RowScope.() -> Unit get() = ctaLambda

    object SecondaryCtaContent {
        @Composable
        fun Content(buttonScope: RowScope) {
            vectorIconWithText(
                text = stringResource(StringResources.pricingExplainerTitle),
                l0.O_2.a(g0.c_2.c_3.a),
            )
        }
    }

    object SectionLambda {
        @Composable
        fun Content() {
            showSocketItem(sample())
        }
    }

    object OtherLambda {
        @Composable
        fun Content() {
            // TariffType.OTHER is passed together with the result of tariff().
            socketPricing(tariff(), TariffType.OTHER)
        }
    }
}
