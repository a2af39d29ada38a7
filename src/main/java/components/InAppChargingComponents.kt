package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.model.Account
import app.rennelio.ui.RenneLioViewModel
import app.torsavik.addphoto.AddPhotoContent
import app.ui.components.ElectroModalBottomSheet
import kotlinx.collections.immutable.ImmutableList
import rennelio.components.AccountPicker
import rennelio.components.RenneLioSessionView
import theme.sheetBackground

/**
 * The control view's header: the session view (charge point, animation, titles, the session's figures). Nothing in
 * it opens the info or error sheet; the offer's row opens [LocalGoToRenneLioSelvoVio], and the photo button the
 * session location's add-photo flow in a sheet, as the location's detail opens it.
 */
@Composable
fun InAppChargingHeader(
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (String) -> Unit,
    showInfoSheet: () -> Unit,
    showErrorSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var showAddPhoto by remember { mutableStateOf(false) }
    RenneLioSessionView(
        viewState,
        onInfoButtonClicked,
        goToChargingLocationPhotoAdd = { showAddPhoto = true },
        goToRenneLioSelvoVio = LocalGoToRenneLioSelvoVio.current,
        modifier = modifier,
    )
    val locationId = viewState.photoLocationId
    if (showAddPhoto && locationId != null) {
        ElectroModalBottomSheet(onDismissRequest = { showAddPhoto = false }, containerColor = Color.sheetBackground) {
            AddPhotoContent(locationId) { showAddPhoto = false }
        }
    }
}

/** Opens the offer's barcode: the in-app charging navigator provides it. */
val LocalGoToRenneLioSelvoVio = staticCompositionLocalOf<() -> Unit> { {} }

/** The account picker in a sheet, by the names the control view passes. */
@Composable
fun AccountPickerSheetContent(
    selectedAccountId: String?,
    title: String,
    description: String,
    buttonTitle: String,
    accounts: ImmutableList<Account>,
    disableNextTimeCheckboxVisible: Boolean,
    onDisableNextTimeToggled: (Boolean) -> Unit,
    onConfirm: (String) -> Unit,
) = AccountPicker(
    initialSelectedAccount = selectedAccountId,
    title = title,
    description = description,
    buttonTitle = buttonTitle,
    options = accounts,
    disableNextTimeToggleVisible = disableNextTimeCheckboxVisible,
    onDisableNextTimeToggled = onDisableNextTimeToggled,
    onContinue = onConfirm,
)
