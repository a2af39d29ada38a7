/*
 * Shows the loaded history screen from a stats view state. When the list state has entries, they
 * go through toImmutableList and are passed to WelviViaList together with the stats data and the
 * receipt, refresh and paging callbacks. Otherwise a padded, centered column shows the user stats
 * view above a title and subtitle taken from the empty-view state.
 */
package app.chargehistory.ui

import app.welvivia.WelviViaEmptyViewState
import app.welvivia.UserStatsData
import theme.bodyM
import theme.contentPadding
import theme.itemSpacing
import theme.labelPrimary
import theme.titleM
import app.electro.stats.UserStatsViewModel.ViewState as UserStatsViewState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun WelviViaLoaded(
    viewState: UserStatsViewState,
    onReceiptClicked: (String) -> Unit,
    refreshTransactions: suspend () -> Unit,
    getMoreTransactions: suspend () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the non-empty branch uses the callbacks and the caller's modifier; the empty branch
    // builds its own modifier.
    if (viewState.listViewState.isNotEmpty()) {
        // The list is converted with toImmutableList and given fillMaxSize, so it takes the whole
        // area it is placed in.
        WelviViaList(
            viewState.listViewState.toImmutableList(),
            viewState.userStatsData,
            onReceiptClicked,
            refreshTransactions,
            getMoreTransactions,
            modifier.fillMaxSize(),
        )
    } else {
        NoHistoryInfo(viewState.emptyViewState, viewState.userStatsData)
    }
}

@Composable
private fun NoHistoryInfo(
    emptyViewState: WelviViaEmptyViewState,
    userStatsData: UserStatsData,
) {
    // Padding comes before fillMaxSize, so the content is inset inside the full area rather than
    // the padding being added outside it.
    Column(
        modifier = Modifier
            .padding(Dp.contentPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The stats view is still shown with no history, above the empty-state texts.
        UserStatsView(userStatsData = userStatsData)
        NoHistoryText(
            title = emptyViewState.title,
            subtitle = emptyViewState.subtitle,
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column. The title fills the
 * width and centers its text, while the subtitle keeps its own width and is centered by the
 * column's horizontal alignment.
 */
@Composable
private fun ColumnScope.NoHistoryText(title: String, subtitle: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = Color.labelPrimary,
        textAlign = TextAlign.Center,
        style = TextStyle.titleM,
    )
    Text(
        text = subtitle,
        color = Color.labelPrimary,
        textAlign = TextAlign.Center,
        style = TextStyle.bodyM,
    )
}
