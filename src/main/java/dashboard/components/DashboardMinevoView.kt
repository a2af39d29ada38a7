/*
 * Renders the Minevo dashboard card by turning a DashboardState into a padding value and inner
 * content, then passing both to DashboardContentfulItem with the Success action. The loading flag
 * passed along is true only for the Loading state. Loading shows a redacted placeholder through
 * DashboardEmptyItemView. Empty shows the EmptyMinevo texts, and Content shows SuccessContent. All
 * titles and subtitles are resolved from string resources via toResId.
 */
package dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.ui.DashboardState
import app.account.ui.MenuItemBase
import dashboard.toResId
import com.alratec.electricjuice.R
import theme.cardPadding
import theme.subtitleColor
import theme.subtitleStyle
import theme.titleColor
import theme.titleStyle

@Composable
internal fun DashboardMinevoView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Minevo gets horizontal padding only because SuccessContent pads its own text column
    // vertically. Loading and Content pad on all four sides.
    val loadedSizeModifier = when (state) {
        // Loading and Empty share one branch through the trailing comma. The when is exhaustive
        // over DashboardState, so adding a subtype means adding a branch here and in the content
        // block below.
        DashboardState.Loading,
        is DashboardState.Empty,
        -> PaddingValues(Dp.cardPadding)

        is DashboardState.Content -> PaddingValues(horizontal = Dp.cardPadding)
    }

    // Arguments are positional: action, loading flag, modifier, click handler, then the padding
    // chosen above.
    DashboardContentfulItem(
        ContentAction.Success,
        state is DashboardState.Loading,
        modifier,
        onClick,
        loadedSizeModifier,
    ) {
        // Content with null data, or Minevo whose value is not MinevoStatus.Minevo,
        // draws nothing inside the item.
        when (state) {
            // Blank placeholder text, redacted while loading
            is DashboardState.Loading -> DashboardEmptyItemView(
                icon = R.drawable.minevo_charging,
                title = "                    ",
                subtitle = "          ",
                enabled = true,
            )

            is DashboardState.Empty -> {
                (state.item as? MenuItemBase.EmptyMinevo)?.let {
                    // Empty uses the plain minevo drawable and leaves enabled at false. The texts
                    // are therefore not redacted, and the icon gets only a fixed width.
                    DashboardEmptyItemView(
                        icon = R.drawable.minevo,
                        title = stringResource(it.title.toResId()),
                        subtitle = stringResource(it.subTitle.toResId()),
                    )
                }
            }

            is DashboardState.Content -> {
                (state.item as? MenuItemBase.Minevo)?.let { minevoState ->
                    SuccessContent(
                        title = stringResource(minevoState.title.toResId()),
                        subtitle =
                        stringResource(
                            minevoState.subTitle.toResId()
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out the loaded card: a 60 dp charging icon shifted down 8 dp, then a weighted column with
 * an unredacted title and subtitle.
 */
@Composable
private fun RowScope.SuccessContent(
    title: String,
    subtitle: String
) {
    // This is the same drawable that the Loading placeholder shows, so the icon stays the same
    // from loading to loaded.
    val charging = painterResource(R.drawable.minevo_charging)
    Image(
        painter = charging,
        contentDescription = null,
        modifier = Modifier
            .width(60.dp)
            .offset(y = 8.dp),
        contentScale = ContentScale.Fit,
    )
    // The vertical cardPadding here pairs with the horizontal-only padding chosen for Content. The
    // text ends up padded on all sides, while the icon is not padded vertically.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(PaddingValues(vertical = Dp.cardPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = Color.titleColor,
            style = TextStyle.titleStyle,
        )
        Text(text = subtitle, color = Color.subtitleColor, style = TextStyle.subtitleStyle, )
    }
}
