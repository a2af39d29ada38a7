/*
 * Renders a scrollable sheet that explains charging prices: an illustration, a centred title and
 * description, four titled points, and optionally a link button. The scaffold ties its back
 * navigation to dismiss, and only its top padding is applied, so the content starts below it. The
 * blog URL is used only when the optional button is tapped.
 */
package app.charger.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torsavik.simpleSheetBackNavigationScaffold
import app.common.extensions.openUrl
import app.resources2.Drawables
import app.resources2.StringResources
import app.spark.buttons.SPLinkButton
import theme.body
import theme.contentBottomPadding
import theme.contentHorizontalPadding
import theme.contentSpacing
import theme.heading
import theme.primaryText
import app.ui.components.IssueReport

/**
 * showBlogLink decides whether the link button exists at all; pricingBlogUrl is read only inside
 * that button's click handler, so it has no effect when the flag is false.
 */
@Composable
fun ChargingPricingExplainerView(
    showBlogLink: Boolean,
    pricingBlogUrl: String,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read here during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Passing dismiss as goBack means a back action from the scaffold closes the sheet through the
    // caller.
    simpleSheetBackNavigationScaffold(
        goBack = dismiss,
        modifier = modifier,
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .padding(top = scaffoldPadding.calculateTopPadding())
        ) {
            // Padding comes before verticalScroll, so the horizontal and bottom gaps sit outside
            // the scrolling area and stay fixed while the content scrolls inside them.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dp.contentHorizontalPadding)
                    .padding(bottom = Dp.contentBottomPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(Drawables.pricingExplainerIllustration),
                    contentDescription = null,
                    modifier = Modifier.width(100.dp),
                )
                Text(
                    text = stringResource(StringResources.pricingExplainerTitle),
                    style = TextStyle.heading,
                    color = Color.primaryText,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(StringResources.pricingExplainerDescription),
                    style = TextStyle.body,
                    color = Color.primaryText,
                    textAlign = TextAlign.Center,
                )

                // This inner column gets the same spacing as the outer one. It keeps the default
                // start alignment, so the outer column centres the group as a block while the
                // points inside stay start-aligned.
                Column(
                    verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
                ) {
                    // Each point takes its body string as message and its title string as title.
                    // The points always appear in the fixed order one to four.
                    IssueReport(
                        message = stringResource(StringResources.pricingExplainerPoint1Body),
                        title = stringResource(StringResources.pricingExplainerPoint1Title),
                    )
                    IssueReport(
                        message = stringResource(StringResources.pricingExplainerPoint2Body),
                        title = stringResource(StringResources.pricingExplainerPoint2Title),
                    )
                    IssueReport(
                        message = stringResource(StringResources.pricingExplainerPoint3Body),
                        title = stringResource(StringResources.pricingExplainerPoint3Title),
                    )
                    IssueReport(
                        message = stringResource(StringResources.pricingExplainerPoint4Body),
                        title = stringResource(StringResources.pricingExplainerPoint4Title),
                    )
                }

                // When the flag is false the button is not composed, so spacedBy reserves no gap
                // for it.
                if (showBlogLink) {
                    SPLinkButton(
                        text = stringResource(StringResources.pricingExplainerBlogLink),
                        onClick = { context.openUrl(pricingBlogUrl) }
                    )
                }
            }
        }
    }
}
