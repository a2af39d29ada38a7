/*
 * Shows a screen where the user picks an issue report category and wires that choice to
 * navigation. The destination composable observes the view model's lifecycle, collects its state,
 * and passes the screen and toolbar state to the scaffold. Inside, a stateless view renders one
 * option per category. A tap sends the category back up, where the view model records it and then
 * selects it, given the navigation callback. A NavController extension opens this screen by its
 * route.
 */
package reportanissue

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.analytics2.Destination
import app.issuereport.CategoryIssueViewModel
import app.issuereport.CategoryOptionViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import theme.labelStyle
import theme.textColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import reportissue.ReportCategory

@Composable
fun ReportAnIssueCategorySelectDestination(
  viewModel: CategoryIssueViewModel,
  navigateBack: () -> Unit,
  modifier: Modifier = Modifier,
  navigateToStep: (ReportCategory) -> Unit
) {
  ObserveLifecycle(viewModel)
  // Until the flow emits, initialState supplies the value, so the first composition never waits on
  // the view model.
  val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value

  JuicyScreenScaffold(
    viewState = state.screenState,
    toolbarState = state.toolbarState,
    navigateBack = navigateBack
  ) {
    // The options are copied into an ImmutableList to match the view's parameter type, which
    // Compose can treat as stable.
    ReportAnIssueCategorySelectView(
      options = state.optionStates.toImmutableList(),
      modifier = modifier,
      onCategorySelected = { category ->
        // Record the chosen category before moving on to its step
        viewModel.reportCategory(category)
        viewModel.selectCategory(category, navigateToStep)
      }
    )
  }
}

@Composable
fun ReportAnIssueCategorySelectView(
  options: ImmutableList<CategoryOptionViewState>,
  modifier: Modifier = Modifier,
  onCategorySelected: (ReportCategory) -> Unit
) {
  ReportAnIssueOptionList(modifier = modifier) {
    // Items follow the list order; an empty list leaves only the bare list container.
    options.forEach { item ->
      ReportAnIssueOptionItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onCategorySelected(item.category) },
        label = {
          Text(
            text = item.title,
            color = Color.textColor,
            textAlign = TextAlign.Center,
            style = TextStyle.labelStyle
          )
        }
      )
    }
  }
}

// Opens the category selection screen
internal fun NavController.configureDefaults() {
  // A plain route navigate pushes this screen onto the current back stack.
  navigate(Destination.ReportAnIssueCategorySelect.route)
}
