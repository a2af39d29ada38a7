/*
 * Lays out the dashboard's social links as a single row of five SocialItem entries. Each entry
 * pairs an icon resource from CarStringResources with the matching link from SocialUrls.
 */
package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.account.ui.SocialUrls
import app.graphql3.CarStringResources
import theme.socialsSpacing

@Composable
fun SocialsFooter(
    dashboardSocialURLS: SocialUrls,
    modifier: Modifier = Modifier
) {
    // The items are spaced by socialsSpacing, the group is centred horizontally, and items of
    // different heights line up at their top edges.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(Dp.socialsSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // The order runs from first to fifth, and each icon must stay paired with the link in the
        // same position.
        SocialItem(CarStringResources.firstLinkIcon, dashboardSocialURLS.firstLink)
        SocialItem(CarStringResources.secondLinkIcon, dashboardSocialURLS.secondLink)
        SocialItem(CarStringResources.thirdLinkIcon, dashboardSocialURLS.thirdLink)
        SocialItem(CarStringResources.fourthLinkIcon, dashboardSocialURLS.fourthLink)
        SocialItem(CarStringResources.fifthLinkIcon, dashboardSocialURLS.fifthLink)
    }
}
