package selectaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SelectAccountViewState
import app.spark.buttons.SPToggleButton
import theme.bodyStyle
import theme.contentColor
import theme.iconSize
import theme.itemSpacing
import theme.titleStyle

/**
 * The whole row is a single toggle. Its selected state comes only from viewState, so a click just
 * reports accountId and the highlight changes only when new state arrives.
 */
@Composable
internal fun SelectAccountDetailsItem(
  viewState: SelectAccountViewState,
  modifier: Modifier = Modifier,
  onAccountSelected: (Int) -> Unit,
) {
  SPToggleButton(
    checked = viewState.selected,
    onClick = { onAccountSelected(viewState.accountId) },
    modifier = modifier.fillMaxWidth(),
  ) {
    AddressRowView(viewState)
  }
}

@Composable
private fun AddressRowView(viewState: SelectAccountViewState) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(Icons.Filled.Home, null, Modifier.size(Dp.iconSize), Color.contentColor)
    Column(
      modifier = Modifier,
    ) {
      Text(viewState.address, color = Color.contentColor, style = TextStyle.titleStyle)
      // A fixed gap of 4 separates address and account number, independent of itemSpacing between
      // icon and text.
      Spacer(Modifier.height(4.dp))
      Text(viewState.accountNumber, color = Color.contentColor, style = TextStyle.bodyStyle)
    }
  }
}
