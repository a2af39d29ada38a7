package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.model.Account
import app.rennelio.ui.RenneLioViewModel
import kotlinx.collections.immutable.ImmutableList
import rennelio.components.AccountPicker
import rennelio.components.RenneLioSessionView

/**
 * The control view's header: the session view (charge point, animation, titles, the session's figures). Nothing in
 * it opens the info or error sheet, and its photo row stays hidden; the offer's row opens [LocalGoToRenneLioSelvoVio].
 */
@Composable
fun InAppChargingHeader(
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (String) -> Unit,
    showInfoSheet: () -> Unit,
    showErrorSheet: () -> Unit,
    modifier: Modifier = Modifier,
) = RenneLioSessionView(viewState, onInfoButtonClicked, goToChargingLocationPhotoAdd = {}, goToRenneLioSelvoVio = LocalGoToRenneLioSelvoVio.current, modifier = modifier)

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
