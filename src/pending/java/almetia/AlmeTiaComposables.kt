package almetia

import androidx.compose.runtime.Composable
import bo.f_2
import g0.c_2
import k1.j_2
import l0.b0_2
import n0.V1_2
import n0.g0_2
import o1.S_2
import app.resources2.ResourceIds
import app.charging6.TariffType

/**
 * Composable content reused by the discount offers list
 */
object AlmeTiaComposables {
    /**
     * List item showing the [TariffType.SUBSCRIPTION] entry
     */
    val subscriptionItemContent: @Composable R.c_2.() -> Unit = {
        ActivateMinevoBody.TypeLabel(TariffType.SUBSCRIPTION)
    }

    /**
     * List item showing the [TariffType.PLUNGE_PRICING] entry
     */
    val plungePricingItemContent: @Composable R.c_2.() -> Unit = {
        ActivateMinevoBody.TypeLabel(TariffType.PLUNGE_PRICING)
    }

    /**
     * List item showing the [TariffType.OTHER] entry
     */
    val otherItemContent: @Composable R.c_2.() -> Unit = {
        ActivateMinevoBody.TypeLabel(TariffType.OTHER)
    }

    /**
     * Uses the default text style, unlike the subtitle and info texts below.
     */
    val labelTextContent: @Composable () -> Unit = {
        V1_2.b(j_2.a(ResourceIds.labelText))
    }

    /**
     * Uses the same style as infoTextContent, so change both together if this style changes.
     */
    val subtitleTextContent: @Composable () -> Unit = {
        V1_2.b(
            j_2.a(ResourceIds.subtitleText),
            style = f_2.c(S_2.d)
        )
    }

    val infoTextContent: @Composable () -> Unit = {
        V1_2.b(
            j_2.a(ResourceIds.infoText),
            style = f_2.c(S_2.d)
        )
    }

    // Intentionally renders nothing; passed as the sticky header's content
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The title is looked up from resources at composition time, and the second argument renders
     * nothing.
     */
    val stickyHeaderContent: @Composable R.c_2.() -> Unit = {
        IssueReport.Header(
            j_2.a(ResourceIds.stickyHeaderTitle),
            emptyContent
        )
    }

    val iconContent: @Composable () -> Unit = {
        g0_2.b(b0_2.a(c_2.c_3.a), null)
    }
}
