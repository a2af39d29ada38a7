/*
 * Draws a subtitle above a scrolling list of countries, each row a radio button beside the
 * country's name. It keeps no selection of its own: the marked row is whichever country equals
 * viewState.selected, and a tap only reports that country through onCountrySelected, so the mark
 * moves only once the caller passes back a new state.
 */
package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.model.Country
import app.model.PickerViewState
import theme.body
import theme.itemSpacing
import theme.screenPadding

/** A subtitle over the list of countries; tapping a country selects it. */
@Composable
fun CountryPicker(
    subtitle: String,
    viewState: PickerViewState<Country>,
    onCountrySelected: (Country) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        Text(text = subtitle, style = TextStyle.body)
        LazyColumn {
            items(viewState.items) { country ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onCountrySelected(country) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio button and its row both call onCountrySelected, so tapping either
                    // picks the same country; if selected is null or matches no item, no row is
                    // marked.
                    RadioButton(selected = country == viewState.selected, onClick = { onCountrySelected(country) })
                    Text(text = country.name, style = TextStyle.body)
                }
            }
        }
    }
}
