/*
 * Renders the empty state for payment methods as a centered column: an animation on top, then the
 * title and subtitle text from the given UINoPaymentMethod. The column scrolls vertically, so its
 * content stays reachable when it is taller than the space it is given.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.avatar2.remoteElectroAnimationView
import app.avatar2.Avatar
import app.paymentmethods.ui.UINoPaymentMethod
import theme.body
import theme.contentPadding
import theme.heading
import theme.itemSpacing
import theme.textPrimary

/**
 * A payment method container that shows a message about there being no payment methods and an
 * option to add one.
 */
@Composable
fun NoPaymentMethodView(
    noPaymentMethod: UINoPaymentMethod,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then scrolling, then padding, so the padding sits inside
    // the scrollable area and scrolls with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is 40% of the column's inner width, and aspectRatio(1f) makes its height
        // equal: a 300dp-wide column gives a 120dp square.
        remoteElectroAnimationView(
            iconName = Avatar.AddPaymentMethodOption,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .aspectRatio(1f),
            iterations = 1
        )
        // The title and subtitle use the same color and centering and differ only in text style,
        // heading here versus body below.
        Text(
            text = noPaymentMethod.title,
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle.heading
        )
        Text(
            text = noPaymentMethod.subtitle,
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle.body
        )
    }
}
