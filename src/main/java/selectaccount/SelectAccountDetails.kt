package selectaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.SelectAccountViewState
import theme.contentPadding
import theme.itemSpacing

/** The Kraken accounts to choose from, one toggle row each. */
@Composable
internal fun SelectAccountDetails(
  viewStates: List<SelectAccountViewState>,
  onAccountSelected: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier.padding(Dp.contentPadding), verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
    viewStates.forEach { SelectAccountDetailsItem(viewState = it, onAccountSelected = onAccountSelected) }
  }
}
