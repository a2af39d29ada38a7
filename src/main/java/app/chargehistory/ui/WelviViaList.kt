/*
 * Shows the charging history as a pull-to-refresh, lazily scrolled list: a stats row, then each
 * section's title and its receipt or credit rows. The list's scroll state feeds a derived flag
 * that turns true when the last laid-out item is visible, and an effect keyed on that flag asks
 * the caller for the next page. Pulling down runs the caller's refresh in a remembered coroutine
 * scope and keeps the spinner up until it returns. Receipts report their payment id on click,
 * while credits only show their texts.
 */
package app.chargehistory.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.welvivia.ReceiptStatus
import app.welvivia.UserStatsData
import app.welvivia.WelviViaCreditViewState
import app.welvivia.WelviViaReceiptViewState
import app.welvivia.WelviViaSectionInfoViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import theme.contentPadding
import theme.itemSpacing
import theme.labelPrimary
import theme.titleM

/**
 * The charging history: the stats, then each date's receipts and credits. Pulling down refreshes
 * it, and reaching the last row asks for the next page.
 */
@Composable
internal fun WelviViaList(
    sections: ImmutableList<WelviViaSectionInfoViewState>,
    userStatsData: UserStatsData,
    onReceiptClicked: (String) -> Unit,
    refreshTransactions: suspend () -> Unit,
    getMoreTransactions: suspend () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    var isRefreshing by remember { mutableStateOf(false) }
    // The flag notifies readers only when its value flips. For example, with 12 items and index 11
    // visible it is true. With no sections the stats row is the only item, so the flag is true as
    // soon as that row shows.
    val reachedEnd by remember {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The effect restarts only when the flag changes, so each false-to-true change asks for one
    // page. A page that adds rows makes the flag false again, so the driver must scroll down once
    // more before the next request.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) getMoreTransactions()
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            scope.launch {
                // The flag is set before the refresh is awaited and cleared after it, so the
                // spinner lasts the whole refresh.
                isRefreshing = true
                refreshTransactions()
                isRefreshing = false
            }
        },
        modifier = modifier,
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(Dp.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        ) {
            // The stats row is always index 0, ahead of every section.
            item { UserStatsView(userStatsData = userStatsData) }
            sections.forEach { section ->
                item { Text(text = section.title, color = Color.labelPrimary, style = TextStyle.titleM) }
                // A receipt row is disabled unless its status is READY.
                items(section.transactions) { item ->
                    when (item) {
                        is WelviViaReceiptViewState -> WelviViaReceiptItem(
                            title = item.evseOperatorName,
                            details = item.dateTimeKwhLabel,
                            amount = item.money,
                            id = item.paymentId.toString(),
                            iconUrl = item.evseOperatorLogoUrl,
                            isDisabled = item.receiptStatusViewState != ReceiptStatus.READY,
                            hasDiscount = item.hasDiscount,
                            onSelected = { onReceiptClicked(item.paymentId.toString()) },
                        )
                        is WelviViaCreditViewState -> WelviViaCreditItem(
                            title = item.receiptOperatorName,
                            details = item.receiptText,
                            amount = item.money,
                        )
                    }
                }
            }
        }
    }
}
