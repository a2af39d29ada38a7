/*
 * Draws the update screen as one horizontally centered column holding an image, a title, body text
 * and a primary button. The button's click is passed up through onUpdateClicked. Two weighted
 * spacers and the image split the column's leftover height.
 */
package app.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.spark.buttons.SPCTA
import theme.body
import theme.contentSpacing
import theme.heading
import theme.screenPadding

@Composable
fun UpdateView(
    state: UpdateViewModel.ViewState,
    modifier: Modifier = Modifier,
    onUpdateClicked: () -> Unit
) {
    // spacedBy inserts contentSpacing between every pair of children, and this includes the
    // weighted spacers.
    Column(
        modifier = modifier
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weights 0.1, 0.4 and 0.1 sum to 0.6, so the image gets 0.4/0.6, two thirds of the height
        // the text and button leave free.
        Spacer(modifier = Modifier.weight(0.1f))

        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            modifier = Modifier.weight(0.4f),
            painter = painterResource(R.drawable.car_boot),
            contentDescription = null
        )

        Spacer(modifier = Modifier.weight(0.1f))

        Text(
            text = state.title,
            style = TextStyle.heading,
            textAlign = TextAlign.Center,
        )

        Text(
            text = state.text,
            style = TextStyle.body,
            textAlign = TextAlign.Center,
        )


        SPCTA(
            title = state.buttonText,
            isPrimary = true,
            onClick = onUpdateClicked
        )
    }
}
