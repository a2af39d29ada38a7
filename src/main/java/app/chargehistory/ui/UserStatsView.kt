/*
 * Renders a user's charging statistics as one horizontal row: a picture on the left and,
 * optionally, a column of stat cards beside it. UserStatsView reads UserStatsData to choose both
 * parts. The fleet flag picks between a fleet image and an avatar, and showData decides whether
 * the cards appear at all. Each card is drawn by the private UserStatisticItem, which places a
 * caller-supplied icon beside a value stacked above its title. Nothing is remembered between
 * recompositions.
 */
package app.chargehistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.welvivia.UserStatsData
import app.avatar2.Avatar
import app.avatar2.AvatarType
import theme.AppShapes
import theme.cardBackground
import theme.cardPadding
import theme.columnSpacing
import theme.itemSpacing
import theme.statLabel
import theme.statValue
import theme.textPrimary
import theme.textSecondary
import app.R as IconsR
import app.R as StringsR
import androidx.compose.ui.layout.ContentScale

/**
 * Draws one full-width card. The content slot is shown first, then the value, with the title
 * beneath it, so the value is the prominent line.
 */
@Composable
private fun UserStatisticItem(
    content: @Composable () -> Unit,
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = AppShapes.card,
        color = Color.cardBackground
    ) {
        Row(
            modifier = Modifier.padding(Dp.cardPadding),
            horizontalArrangement = Arrangement.spacedBy(
                Dp.itemSpacing
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot is drawn before the text column, which keeps the icon to the left of the
            // numbers.
            content()
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = value,
                    color = Color.textPrimary,
                    style = TextStyle.statValue
                )
                Text(
                    text = title,
                    color = Color.textSecondary,
                    style = TextStyle.statLabel
                )
            }
        }
    }
}


@Composable
fun UserStatsView(
    userStatsData: UserStatsData,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer row. The gap between the picture and the
    // card column comes from itemSpacing.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            Dp.itemSpacing
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fleet accounts get a static image and all others get the EarthHug avatar. Both take 40%
        // of the width the row offers, so a 400dp row gives either one 160dp.
        if (userStatsData.isFleetAccount) {
            Image(
                painter = painterResource(IconsR.drawable.ic_fleets),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.4f).testTag("Fleets icon"),
                contentScale = ContentScale.Fit
            )

        } else {
            // Unlike the fleet image, whose height follows its Fit scaling, the avatar has a fixed
            // height of 160dp.
            Avatar(
                type = AvatarType.EarthHug,
                modifier = Modifier.fillMaxWidth(0.4f).height(160.dp)
            )
        }
        // When showData is false, the row holds only the picture.
        if (userStatsData.showData) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dp.columnSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // The energy total is shown exactly as supplied, with no unit added here.
                UserStatisticItem(
                    content = {
                        Icon(
                            painter = painterResource(IconsR.drawable.ic_energy),
                            contentDescription = null
                        )
                    },
                    title = userStatsData.totalKwhTitle,
                    value = userStatsData.totalKwh
                )

                // The unit string is joined directly to the amount with no separator, so any space
                // must already be in the resource.
                UserStatisticItem(
                    content = {
                        Icon(
                            painter = painterResource(IconsR.drawable.ic_co2),
                            contentDescription = null
                        )
                    },
                    title = userStatsData.co2SavedTitle,
                    // unit suffix appended to the saved amount
                    value = userStatsData.co2Saved + stringResource(StringsR.string.co2_unit)
                )
            }
        }
    }
}
