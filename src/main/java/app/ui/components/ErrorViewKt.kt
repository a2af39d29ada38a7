/*
 * Shows a full-width error screen for an ErrorType. ErrorView builds a column, which can scroll,
 * and hands the picture and texts to showErrorContent. showErrorContent takes an animated
 * illustration first and a static drawable second, using two lookups keyed by the same ErrorType.
 * Both lookups return null for types they do not map, so such a type shows only its texts.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import animation.Illustration
import animation.RemoteElectroAnimationView
import app.R
import app.spark.buttons.SPCTA
import navigation.ErrorType
import theme.bodyStyle
import theme.contentPadding
import theme.contentSpacing
import theme.iconMuted
import theme.titleStyle

@Composable
fun ErrorView(
    errorType: ErrorType,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    ctaTitle: String? = null,
    scrollable: Boolean = true,
    onCtaClick: () -> Unit = {},
    topPadding: Dp = Dp.contentPadding,
    bottomPadding: Dp = Dp.contentPadding,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // moves with it. The scroll state is remembered even when scrolling is off.
    Column(
        modifier = modifier.fillMaxWidth().withOptionalScroll(scrollState = rememberScrollState(), scrollable = scrollable)
            .padding(start = Dp.contentPadding, top = topPadding, end = Dp.contentPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the content share any leftover height equally, which
        // places the picture and texts midway between the top and the button.
        Spacer(modifier = Modifier.weight(1f))
        // The image and texts emitted here become direct children of this Column, so spacedBy also
        // separates them from each other.
        showErrorContent(errorType, title, subtitle)
        // The minimum height keeps contentSpacing of room above the button, on top of the
        // arrangement gap, even when no height is left over.
        Spacer(modifier = Modifier.weight(1f).defaultMinSize(minHeight = Dp.contentSpacing))
        if (ctaTitle != null) {
            SPCTA(
                onClick = onCtaClick,
                title = ctaTitle
            )
        }
    }
}

@Composable
private fun showErrorContent(errorType: ErrorType, title: String? = null, subtitle: String? = null) {
    // Only NO_SEARCH_RESULTS is tinted. A null tint means no ColorFilter, so every other type
    // keeps the drawable's own colours.
    val iconTint: Color? = when (errorType) {
        ErrorType.NO_SEARCH_RESULTS -> Color.iconMuted
        else -> null
    }

    val animationRes = errorIllustration(errorType)
    val iconRes = errorIconRes(errorType)

    // The illustration takes precedence over the static icon. If both lookups return null, nothing
    // is drawn here and only the texts show.
    when {
        animationRes != null -> {
            RemoteElectroAnimationView(
                illustration = animationRes,
                modifier = Modifier.fillMaxWidth(errorType.iconAlpha()),
                iterations = 1,
            )
        }

        iconRes != null -> {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(errorType.iconAlpha()),
                colorFilter = iconTint?.let { ColorFilter.tint(it) },
            )
        }
    }

    title?.let {
        Text(
            text = it,
            textAlign = TextAlign.Center,
            style = TextStyle.titleStyle
        )
    }

    subtitle?.let {
        Text(
            text = it,
            textAlign = TextAlign.Center,
            style = TextStyle.bodyStyle
        )
    }
}

// Fraction of the available width taken by the error illustration
private fun ErrorType.iconAlpha() = when (this) {
    // For example, NO_FAVOURITES gives 0.6f, so its picture spans 60% of the column width, while
    // CARD_DECLINED falls to 0.9f, or 90%.
    ErrorType.NO_FAVOURITES, ErrorType.MAINTENANCE -> 0.6f
    else -> 0.9f
}

@DrawableRes
private fun errorIconRes(errorType: ErrorType): Int? {
    // CARD_DECLINED and any other unlisted type return null here, which leaves the illustration
    // lookup as their only source of a picture.
    return when (errorType) {
        ErrorType.NO_SEARCH_RESULTS -> R.drawable.ic_no_search_results
        ErrorType.GENERIC -> R.drawable.ic_error_generic
        ErrorType.OFFLINE -> R.drawable.ic_offline
        ErrorType.NOT_LOGGED_IN -> R.drawable.ic_not_logged_in
        ErrorType.NO_HISTORY -> R.drawable.ic_no_history
        ErrorType.NO_FAVOURITES -> R.drawable.ic_no_favourites
        // IAC_NO_RESPONSE reuses the offline drawable.
        ErrorType.IAC_NO_RESPONSE -> R.drawable.ic_offline
        ErrorType.MAINTENANCE -> R.drawable.ic_maintenance
        ErrorType.LOCATION_SERVICES_NOT_GRANTED -> R.drawable.ic_location_services
        else -> null
    }
}

private fun errorIllustration(errorType: ErrorType): Illustration? {
    return when (errorType) {
        ErrorType.CARD_DECLINED -> Illustration.PaymentCancelled
        else -> null
    }
}

/**
 * Returns the receiver unchanged when scrollable is false.
 */
private fun Modifier.withOptionalScroll(scrollState: ScrollState, scrollable: Boolean): Modifier =
    if (scrollable) verticalScroll(scrollState) else this
