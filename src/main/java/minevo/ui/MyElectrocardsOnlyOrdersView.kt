/*
 * Renders a centered, vertically scrollable column for a user who has card orders: a half-width
 * image, a title and a text from the view state, then the buttons. The orderCardButton's
 * isStandalone flag chooses between one call-to-action for ordering another card and a stacked
 * pair that adds card activation. The caller supplies both click callbacks.
 */
package minevo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.minevo.MinevoOnlyOrdersViewState
import app.spark.buttons.SPCTA
import app.ui.components.stackedButtons
import app.resources2.Drawables
import theme.bodyStyle
import theme.itemSpacing
import theme.screenPadding
import theme.titleStyle
import minevo.text

@Composable
fun MyElectrocardsOnlyOrdersView(
    viewState: MinevoOnlyOrdersViewState,
    onActivateCardClicked: () -> Unit,
    onOrderAnotherCardClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dp.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, accessibility services treat the image as decorative.
        Image(
            modifier = Modifier.fillMaxWidth(fraction = .5f),
            painter = painterResource(Drawables.P0),
            contentDescription = null,
        )

        // This spacer and the one below carry equal weight, so any spare height the column hands
        // out is split evenly above and below the text.
        Spacer(modifier = Modifier.weight(weight = 1f))

        Text(
            text = viewState.title,
            textAlign = TextAlign.Center,
            style = TextStyle.titleStyle,
        )

        Text(
            text = viewState.text,
            textAlign = TextAlign.Center,
            style = TextStyle.bodyStyle,
        )

        Spacer(modifier = Modifier.weight(weight = 1f))

        // In the standalone case only the order button is shown, and onActivateCardClicked is
        // never wired.
        if (viewState.orderCardButton.isStandalone) {
            SPCTA(
                title = viewState.orderCardButton.text,
                hierarchy = viewState.orderCardButton.hierarchy,
                actionDescription = viewState.orderCardButton.actionDescription,
                onClick = onOrderAnotherCardClicked,
            )
        } else {
            // Activation comes first and ordering second, each bound to its own callback.
            stackedButtons(
                text1 = viewState.activateCardButton.text,
                text2 = viewState.orderCardButton.text,
                onClick1 = onActivateCardClicked,
                onClick2 = onOrderAnotherCardClicked,
            )
        }
    }
}
