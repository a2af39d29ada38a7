package ui.debtwarning

import A1.h_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import buttons.stackedButtons
import ralrobex.PaymentReviewViewModel
import app.graphql3.CarStringResources
import illustrations.Illustration
import o1.S_2
import theme.Spacing
import theme.TextStyles
import z1.j_2

@Composable
internal fun DebtWarningView(
  viewState: PaymentReviewViewModel.ViewState,
  onReviewPaymentsTapped: () -> Unit,
  onNotNowTapped: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(Spacing.screenPadding(h_2.x)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Illustration.Image(CarStringResources.debtWarning)

    Text(
      text = viewState.title,
      style = TextStyles.title(S_2.d),
      textAlign = j_2.h(j_2.b.a())
    )

    Text(
      text = viewState.text,
      style = TextStyles.body(S_2.d),
      textAlign = j_2.h(j_2.b.a())
    )
    // The weighted spacer takes the leftover height, which pushes the buttons to the bottom of the
    // column.
    Spacer(modifier = Modifier.weight(1f))
    // Labels and callbacks are positional and must stay in the same order: review first, then not
    // now.
    stackedButtons(
      viewState.reviewPaymentsCTA.label,
      viewState.notNowCTA.label,
      onReviewPaymentsTapped,
      onNotNowTapped,
    )
  }
}
