/*
 * Renders one discount offer as a grouped card. The top row shows a tinted variety icon, a title
 * and subtitle chosen by variety and status, and the rate as a whole percentage. Plunge-pricing
 * offers also get a divider, an operators and country row, and an optional button that reports the
 * offer id to the caller. Dates and times are formatted in the device's current time zone and
 * default locale, in short style.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.SecondaryButtonDefaults
import app.charging6.TariffType
import app.torsavik.GroupedContentBox
import app.discount.DiscountOffer
import app.discount.DiscountStatus
import app.common.extensions.Icon
import extensions.transformUpper
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import palette.ColorTokens
import resources.R
import theme.body
import theme.bodySmall
import theme.headline
import theme.label
import theme.spacingMedium
import theme.spacingSmall
import theme.textAccent
import theme.textPrimary
import theme.textSecondary
import theme.title
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Clicking the button calls onRegionClick with the given index. The caller passes the offer id as
 * that index.
 */
@Composable
private fun ViewPlungePricingRegionButton(

    index: Int,

    onRegionClick: (Int) -> Unit,

    modifier: Modifier = Modifier

) {

    OutlinedButton(

        border = SecondaryButtonDefaults.border(),

        colors = SecondaryButtonDefaults.colors(),

        contentPadding = ButtonDefaults.ContentPadding,

        onClick = { onRegionClick(index) },

        modifier = modifier) {

    }

}



/**
 * Only a plunge-pricing offer that is active now gets the active colour. Upcoming and any other
 * status fall back to the primary text colour, as subscriptions do. Offers of the other variety
 * always use the other token.
 */
@Composable

private fun iconColourTint(offer: DiscountOffer): Color =

    when(offer.variety) {

        TariffType.SUBSCRIPTION -> Color.textPrimary

        TariffType.OTHER -> ColorTokens.other()

        TariffType.PLUNGE_PRICING -> when (offer.status) {

            DiscountStatus.ACTIVE_NOW -> ColorTokens.active()

            DiscountStatus.UPCOMING -> Color.textPrimary

            else -> Color.textPrimary

        }

    }

/**
 * Date and time are converted and formatted separately, then joined with a comma and space.
 */
private fun formatDateAndTime(instant: Instant): String {

    return "${formatDate(instant)}, ${formatTime(instant)}"

}

private fun formatDate(instant: Instant): String {

    // The zone is read at each call, so the same instant can fall on a different day on devices in
    // different zones, for example just before or after midnight UTC.
    val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

    // Short localized style, so field order and separators follow the default locale rather than a
    // fixed pattern.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

        .withLocale(Locale.getDefault())

    return localDateTime.toJavaLocalDateTime().format(formatter).toString()

}

private fun formatTime(instant: Instant): String {

    val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

        .withLocale(Locale.getDefault())

    return localDateTime.toJavaLocalDateTime().format(formatter).toString()

}



/**
 * A null onRegionClick hides the region button. All other content depends only on the offer.
 */
@Composable

fun AlmeTiaListItem(offer: DiscountOffer, modifier: Modifier = Modifier, onRegionClick: ((Int) -> Unit)? = null) {

    GroupedContentBox(modifier = modifier.fillMaxWidth()) {

        Column(

            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),

            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // The left group takes all remaining width through its weight, so Rate keeps its
            // natural width at the right edge.
            Row(

                modifier = Modifier.fillMaxWidth().padding(8.dp),

                horizontalArrangement = Arrangement.spacedBy(Dp.spacingSmall),

                verticalAlignment = Alignment.CenterVertically

            ){

                Row(

                    modifier = Modifier.weight(1f),

                    horizontalArrangement = Arrangement.spacedBy(Dp.spacingSmall),

                    verticalAlignment = Alignment.CenterVertically

                ) {

                    offer.variety.Icon(tintColor = iconColourTint(offer))

                    // Weighting this column lets a long title wrap or ellipsize inside the space
                    // left beside the icon.
                    Column(modifier = Modifier.weight(1f)) {

                        Title(offer)

                        Subtitle(offer)

                    }

                }

                Rate(offer)

            }



            // Only plunge-pricing offers get the divider, the operators and country row and the
            // button.
            if(offer.variety == TariffType.PLUNGE_PRICING) {

                HorizontalDivider()

                Row(horizontalArrangement = Arrangement.SpaceBetween) {

                    val countryCodeText = stringResource(R.string.plunge_pricing_operators)

                    // A null operator list shows an empty value under its label; otherwise names
                    // are joined with a comma and space.
                    val operators = offer.operatorNames?.joinToString(", ") ?: ""


                    // The operators column is weighted to fill the row, which pushes the
                    // right-aligned country column to the end.
                    PlungePricingSecondaryRowInfo(countryCodeText, operators, modifier = Modifier.weight(1f))


                    val secondaryRowText = stringResource(R.string.plunge_pricing_country)

                    // A null country code becomes an empty string, so the label still appears with
                    // no value.
                    val countryCodeString = offer.countryCode?.let { transformUpper(it) } ?: ""

                    PlungePricingSecondaryRowInfo(title = secondaryRowText, text = countryCodeString, alignment = Alignment.End)

                }



                if(onRegionClick!= null) {

                    ViewPlungePricingRegionButton(index = offer.id, onRegionClick = onRegionClick)

                }



            }

        }

    }

    }



@Composable

private fun PlungePricingSecondaryRowInfo(title: String, text: String, modifier: Modifier = Modifier, alignment: Alignment.Horizontal = Alignment.Start) {

    Column(modifier = modifier,

        horizontalAlignment = alignment){

        Text(text = title, color = Color.textSecondary, style = TextStyle.body)

        Text(text = text, color = Color.textPrimary, style = TextStyle.bodySmall)

    }

}



@Composable

private fun Rate(offer: DiscountOffer, modifier: Modifier = Modifier) {

    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {

        // The fraction is scaled to a percent and truncated toward zero, so a rate of 0.155 gives
        // 15.5 and displays as "15%".
        val percent = (offer.rate * 100).toInt()

        Text(text = "$percent%", color = Color.textAccent, style = TextStyle.headline)

        val rateLabel = stringResource(R.string.discount_rate_label)

        Text(text = rateLabel, color = Color.textAccent, style = TextStyle.label)

    }

}

/**
 * The text is nullable because the other variety yields null when validTo is missing, and then
 * nothing is drawn.
 */
@Composable

private fun Subtitle(offer: DiscountOffer, modifier: Modifier = Modifier) {

    val text = when (offer.variety) {

        TariffType.SUBSCRIPTION -> {

            stringResource(R.string.discount_subscription_subtitle, offer.name)

        }

        TariffType.OTHER -> {

            offer.validTo?.let { instant ->

                val dateLabel = stringResource(R.string.discount_valid_until)

                val date = formatDate(instant)

                "$dateLabel $date"

            }

        }

        TariffType.PLUNGE_PRICING -> {

            // A missing start or end instant gives an empty string, not null, so that line is
            // still part of the text.
            val startTime = offer.validFrom?.let {

                val startTimeLabel = stringResource(R.string.plunge_pricing_starts)

                val date = formatDateAndTime(it)

                "$startTimeLabel $date"

            } ?: ""

            val endTime = offer.validTo?.let {

                val endTimeLabel = stringResource(R.string.plunge_pricing_ends)

                val date = formatDateAndTime(it)

                "$endTimeLabel $date"

            } ?: ""



            // An active offer shows only its end. Any other status shows start and end on two
            // lines, so a missing end leaves an empty second line.
            if(offer.status == DiscountStatus.ACTIVE_NOW){

                "$endTime"

            } else {

                "$startTime\n$endTime"

            }

        }

    }

    if(text != null ) {

        Text(

            text = text,

            modifier = modifier,

            color = Color.textSecondary,

            style = if (offer.variety == TariffType.SUBSCRIPTION) TextStyle.body else TextStyle.bodySmall)

    }

}

@Composable

private fun Title(offer: DiscountOffer, modifier: Modifier = Modifier) {

    // Plunge-pricing titles come from the status, and statuses other than active now and upcoming
    // give an empty title. Other varieties show the offer name, cut to two lines with an ellipsis.
    val title = if (offer.variety == TariffType.PLUNGE_PRICING) {

        when (offer.status) {

            DiscountStatus.ACTIVE_NOW -> stringResource(R.string.plunge_pricing_active_now)

            DiscountStatus.UPCOMING -> stringResource(R.string.plunge_pricing_upcoming)

            else -> ""

        }

    } else {

        offer.name

    }

    Text(text = title, modifier = modifier, overflow = TextOverflow.Ellipsis, maxLines = 2, style = TextStyle.title)
}
