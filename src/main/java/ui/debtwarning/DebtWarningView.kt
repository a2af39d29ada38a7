/*
 * Lays out the debt warning from top to bottom: an image, then title and body text, then a pair of
 * stacked buttons placed at the bottom. All text comes from the view state. Each button label is
 * passed in the same order as its callback.
 */
package ui.debtwarning

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.ButtonPair as stackedButtons
import ralrobex.PaymentReviewViewModel
import app.graphql3.CarStringResources
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import theme.Spacing
import theme.TextStyles
import androidx.compose.ui.text.style.TextAlign
import theme.body
import theme.screenPadding
import theme.title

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
      .padding(Dp.screenPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // A null content description makes accessibility services treat the image as decorative.
    Image(painterResource(CarStringResources.debtWarning), null)

    Text(
      text = viewState.title,
      style = TextStyle.title,
      textAlign = TextAlign.Center
    )

    Text(
      text = viewState.text,
      style = TextStyle.body,
      textAlign = TextAlign.Center
    )
    // weight(1f) gives the spacer the column's leftover height, which pushes the buttons to the
    // bottom when the column has a bounded height.
    Spacer(modifier = Modifier.weight(1f))
    // Arguments are positional: the review payments label and callback come before the not now
    // label and callback.
    stackedButtons(
      viewState.reviewPaymentsCTA.buttonText,
      viewState.notNowCTA.buttonText,
      onReviewPaymentsTapped,
      onNotNowTapped,
    )
  }
}
