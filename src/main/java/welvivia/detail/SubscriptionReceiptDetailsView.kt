/*
 * Renders a subscription receipt from one view state. An optional header row has a back action. A
 * card follows with a logo and summary line, the subscription name, the date and the amount, then
 * a total-cost row and a VAT row, each under a divider. Below the card sits a button that hands
 * the PDF URL to the caller. The showLogo flag decides whether the header appears, while
 * showHeader is forwarded as the button's loading flag. The composable holds no state of its own,
 * so every text and action comes from the view state and the callbacks.
 */
package welvivia.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.welvivia.SubscriptionHistoryDetailsViewState
import app.spark.buttons.SPCTA
import app.ui.components.CommonHeader
import app.ui.components.renderImage
import theme.AppShapes
import theme.accentText
import theme.body
import theme.bodyEmphasis
import theme.cardBackground
import theme.contentPadding
import theme.itemSpacing
import theme.logoSize
import theme.mutedContent

/**
 * Stateless: back and download actions are hoisted to the caller, and all displayed strings are
 * read straight from viewState.
 */
@Composable
public fun SubscriptionReceiptDetailsView(
    viewState: SubscriptionHistoryDetailsViewState,
    showHeader: Boolean,
    onBackPressed: () -> Unit,
    onDownloadPDFClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    showLogo: Boolean = true,
) {
    // Only horizontal padding is applied here. spacedBy inserts itemSpacing between the header,
    // the card and the button, but not before the first or after the last.
    Column(
        modifier = modifier.padding(horizontal = Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        // The header with its back button is composed only when showLogo is true. Tapping back
        // calls onBackPressed.
        if (showLogo) {
            CommonHeader(
                onBackClick = onBackPressed,
                text = viewState.title,
                showBack = true,
            )
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = AppShapes.card,
        ) {
            // Background is set before padding, so the card colour also fills the padded margin
            // around the content.
            Column(
                modifier = Modifier
                    .background(Color.cardBackground)
                    .padding(Dp.contentPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null shortSummary becomes an empty string, so the discount Text still
                // composes, just with no visible text.
                LogoAndDiscountView(
                    logoUrl = viewState.detailsViewState.iconUrl,
                    discount = viewState.detailsViewState.shortSummary.orEmpty(),
                )
                Text(
                    text = viewState.detailsViewState.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle.bodyEmphasis,
                )
                // The receipt date, under the subscription's name.
                viewState.detailsViewState.receiptDate.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.mutedContent,
                        textAlign = TextAlign.Center,
                        style = TextStyle.body,
                    )
                }
                // Unlike the name and date, this Text spans the full width without a textAlign, so
                // the amount sits at the start edge instead of the centre.
                Text(
                    text = viewState.detailsViewState.amount,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.mutedContent,
                    style = TextStyle.body,
                )
                HorizontalDivider(color = Color.mutedContent)
                // SpaceBetween pushes the label to the left edge and the value to the right edge
                // of the full-width row.
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = viewState.detailsViewState.totalCostLabel,
                        color = Color.mutedContent,
                        style = TextStyle.body,
                    )
                    Text(
                        text = viewState.detailsViewState.totalCost,
                        color = Color.mutedContent,
                        style = TextStyle.body,
                    )
                }
                HorizontalDivider(color = Color.mutedContent)
                // The VAT row uses the emphasised style and the default colour, which sets it
                // apart from the muted rows above.
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(text = viewState.detailsViewState.vatLabel, style = TextStyle.bodyEmphasis)
                    Text(text = viewState.detailsViewState.vat, style = TextStyle.bodyEmphasis)
                }
            }
        }
        // The lambda reads pdfUrl from this composition's viewState and passes it to
        // onDownloadPDFClicked when the button is tapped.
        SPCTA(
            viewState.pdfButtonViewState.buttonText,
            isLoading = showHeader,
            onClick = { onDownloadPDFClicked(viewState.pdfButtonViewState.pdfUrl) }
        )
    }
}

/**
 * With SpaceBetween, the logo sits at the start and the discount at the end. When logoUrl is null,
 * the discount is the only child, so it moves to the start edge.
 */
@Composable
private fun LogoAndDiscountView(
    logoUrl : String?,
    discount: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (logoUrl != null) {
            // The logo is drawn at logoSize, with 4dp of padding around it.
            renderImage(
                url = logoUrl,
                modifier = Modifier.padding(4.dp),
                size = Dp.logoSize
            )
        }
        Text(
            text = discount,
            color = Color.accentText,
            style = TextStyle.bodyEmphasis,
        )
    }
}
