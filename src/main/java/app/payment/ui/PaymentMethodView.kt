/*
 * Draws a payment method as a card row with an icon on the left and up to two lines of text beside
 * it. PaymentMethodView wraps the image and text views in a Card and picks the border from
 * isPreferred and withoutBorder. For a preferred method, an effect flips a remembered flag on
 * first composition, and the border width then animates from the thin width to twice that width.
 */
package app.payment.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.extensions.getPaymentMethodLabel
import theme.AppShapes
import theme.accent
import theme.bodyRegular
import theme.borderThin
import theme.cardBackground
import theme.iconMedium
import theme.spacingMedium
import theme.textPrimary
import app.paymentmethods.ui.PaymentMethodItem
import app.paymentmethods.ui.UILinkPaymentMethod
import app.paymentmethods.ui.UIPayPalPaymentMethod
import app.paymentmethods.ui.UICardPaymentMethod
import app.paymentmethods.ui.UIKrakenPaymentMethod
import app.paymentmethods.ui.UIUnknownPaymentMethod

@Composable
fun PaymentMethodImageView(paymentMethod: PaymentMethodItem, modifier: Modifier = Modifier) {
    // The drawable comes from getPaymentMethodLabel; the image has no content description and is
    // fitted into the medium icon size.
    @DrawableRes val resourceId = getPaymentMethodLabel(paymentMethod)
    Image(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier.size(Dp.iconMedium),
    )
}

@Composable
fun PaymentMethodTextView(paymentMethod: PaymentMethodItem, modifier: Modifier = Modifier) {
    // Each subtype maps to a label and description pair, and either may be null. A Kraken method
    // shows its identifier label only when an identifier exists; PayPal and Link show only their
    // identifier. The when has no else branch, so a new PaymentMethodItem subtype needs its own
    // branch here.
    val (label, labelDescription) = when (paymentMethod) {
        is UICardPaymentMethod ->
            paymentMethod.labels.cardText to paymentMethod.labels.expiryText

        is UIUnknownPaymentMethod ->
            paymentMethod.labels.providerLabel to paymentMethod.labels.activationLabel

        is UIKrakenPaymentMethod ->
            paymentMethod.accountHolderText to
                    if (paymentMethod.identifier != null) paymentMethod.labels.identifierLabel else null

        is UIPayPalPaymentMethod ->
            paymentMethod.identifier to null

        is UILinkPaymentMethod ->
            paymentMethod.identifier to null
    }
    Column(
        modifier = modifier.padding(start = Dp.spacingMedium),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Null entries are skipped, so the column holds zero, one or two lines, and the 4dp gap
        // appears only between lines that are present.
        label?.let {
            Text(
                it,
                color = Color.textPrimary,
                style = TextStyle.bodyRegular
            )
        }
        labelDescription?.let {
            Text(
                it,
                color = Color.textPrimary,
                style = TextStyle.bodyRegular
            )
        }
    }
}

@Composable
fun PaymentMethodView(
    paymentMethod: PaymentMethodItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    withoutBorder: Boolean = false,
) {
    // The remembered MutableState object itself is the LaunchedEffect key below, so the variable
    // is never reassigned.
    var showPreferredMethodBorderAnimation = remember { mutableStateOf(false) }
    // Widths are kept as plain floats in dp units; with a 1dp thin border the highlight target is
    // 2.
    val noneDebtNormalBorderWidth = Dp.borderThin.value
    val highlightBorderWidth = Dp.borderThin.value * 2
    // A preferred method's border grows from the normal to the highlight width once shown.
    val noneDebtBorderWidth by animateFloatAsState(
        targetValue = if (showPreferredMethodBorderAnimation.value) {
            // Converting to Dp and back yields the same float, so the target is just the doubled
            // width.
            highlightBorderWidth.dp.value
        } else {
            noneDebtNormalBorderWidth
        },
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 200,
            easing = LinearEasing,
        ),
        label = "noneDebtBorderWidth",
    )
    // Non-preferred methods ignore the animated value and keep the thin width, even though the
    // animation still runs.
    val borderWidth = if (paymentMethod.isPreferred) noneDebtBorderWidth else noneDebtNormalBorderWidth
    val borderColor = if (paymentMethod.isPreferred) Color.accent else Color.LightGray
    // The key stays the same across recompositions, so the flag is set once each time the view
    // enters composition. The width then animates over 600ms after a 200ms delay.
    LaunchedEffect(showPreferredMethodBorderAnimation) {
        showPreferredMethodBorderAnimation.value = true
    }
    // withoutBorder drops the border entirely, including the preferred highlight.
    Card(
        modifier = modifier,
        shape = AppShapes.card,
        border = if (withoutBorder) null else BorderStroke(
            borderWidth.dp,
            borderColor,
        )
    ) {
        // The interaction source is remembered so clicks keep one source across recompositions;
        // with indication null, clicks show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Tests find the row by the string form of the payment method id.
        Row(
            modifier = Modifier
                .testTag(paymentMethod.id.toString())
                .background(Color.cardBackground)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PaymentMethodImageView(paymentMethod)
            PaymentMethodTextView(paymentMethod)
        }
    }
}
