package dashboard.components

import A1.h_2
import Dg.DebtCardState
import I0.Alignment
import Q.Arrangement
import Q.Column
import Un.AlertCapsule
import Un.Elevation
import Un.Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bo.bodyText
import bo.capsuleTint
import bo.cardContentSpacing
import app.common.extensions.debtStatusColor
import l0.z0_2
import n0.Text
import o1.TextStyle
import app.ui.components.DualButtons
import z1.TextAlign

/**
 * Stacks a status capsule, explanatory text and two action buttons inside a raised surface. All
 * text comes from viewState, and the two callbacks are only invoked from the buttons.
 */
@Composable
fun DebtCard(
    viewState: DebtCardState,
    onCheckFailedPaymentsTapped: () -> Unit,
    onReviewPaymentMethodsTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        elevation = Elevation.TWO,
    ) {
        Column(
            verticalArrangement = Arrangement.a.n(cardContentSpacing(h_2.x)),
            horizontalAlignment = Alignment.a.k(),
        ) {
            // The capsule colour follows debtStatus, so the same title can appear in different
            // colours.
            AlertCapsule(
                graphic = z0_2.a(g0.c_2.c_3.a),
                text = viewState.title,
                color = debtStatusColor(viewState.debtStatus),
                tint = capsuleTint(P0.w0_2.b),
            )
            Text(
                text = viewState.text,
                textAlign = TextAlign.b.d(),
                style = bodyText(TextStyle.d)
            )
            DualButtons(
                leadingButtonLabel = viewState.checkFailedPaymentsButton.label,
                primaryButtonLabel = viewState.reviewPaymentMethodsButton.label,
                onClickPrimaryButton = onCheckFailedPaymentsTapped,
                onLeadingButtonCLick = onReviewPaymentMethodsTapped,
            )
        }
    }
}
