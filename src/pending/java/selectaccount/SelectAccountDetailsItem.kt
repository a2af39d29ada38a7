/*
 * Draws one selectable account entry as a toggle button whose selected state comes from the view
 * state. A tap reports the entry's account id to the caller. Inside the button, a row places a
 * leading element, sized by the theme's icon size, beside a column with the address over the
 * account number.
 */
package selectaccount

import A1.h_2
import I0.c_2
import P0.w0_2
import Q.Z_2
import Q.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SelectAccountViewState
import app.spark.buttons.SPToggleButton
import app.spark.theme.bodyStyle
import app.spark.theme.contentColor
import app.spark.theme.iconSize
import app.spark.theme.itemSpacing
import app.spark.theme.titleStyle
import k0.m_2
import n0.V1_2
import n0.g0_2
import o1.S_2

@Composable
internal fun SelectAccountDetailsItem(
  viewState: SelectAccountViewState,
  modifier: Modifier = Modifier,
  onAccountSelected: (Int) -> Unit,
) {
  SPToggleButton(
    selected = viewState.selected,
    onClick = { onAccountSelected(viewState.accountId) },
    modifier = t_2.h(modifier),
  ) {
    AddressRowView(viewState)
  }
}

@Composable
private fun AddressRowView(viewState: SelectAccountViewState) {
  Row(
    modifier = t_2.h(Modifier),
    horizontalArrangement = b_2.a.n(h_2.x.itemSpacing),
    verticalAlignment = c_2.a.i(),
  ) {
    g0_2.b(m_2.a(g0.c_2.b_2.a), null, t_2.t(Modifier, h_2.x.iconSize), w0_2.b.contentColor)
    Column(
      modifier = Modifier,
    ) {
      // The address uses the title style and the account number the body style, and both use the
      // content color.
      V1_2.b(viewState.address, color = w0_2.b.contentColor, style = S_2.d.titleStyle)
      Z_2.a(t_2.i(Modifier, h_2.q(4)))
      V1_2.b(viewState.accountNumber, color = w0_2.b.contentColor, style = S_2.d.bodyStyle)
    }
  }
}
