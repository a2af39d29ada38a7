package ordercard.country

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.deliverycountry.CountryPickerViewModel
import app.model.Country
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold

/*
 * The country step under the names and forms the order graph and its screen call it by.
 */

/** The country step as the order graph registers it. */
@Composable
fun OrderCountryDestination(
    viewModel: CountryPickerViewModel,
    onBack: () -> Unit,
    onCountrySelected: () -> Unit,
) = Content(viewModel = viewModel, navigateBack = onBack, navigateToOrderMinevoAddress = onCountrySelected)

/** Opens the country step. */
fun NavController.navigateToOrderMinevoCountry() = addToNavGraph()

/** Picks [country] for the delivery address. */
internal fun CountryPickerViewModel.selectAndUpdateCountry(country: Country) = selectCountry(country)

/** The country step's form. */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    commonToolbarViewState: CommonToolbarViewState,
    confirmCountryButtonState: CommonCallToActionViewState,
    onNavigateBack: () -> Unit,
    onConfirmFlow: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = screenState, toolbarState = commonToolbarViewState, ctaState = confirmCountryButtonState,
    onToolbarLeadingClick = onNavigateBack, onCtaClick = onConfirmFlow, content = content,
)

