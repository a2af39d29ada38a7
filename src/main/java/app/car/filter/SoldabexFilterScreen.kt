/*
 * Shows a car-screen grid of four map filter entries plus a reset action, driven by the
 * presenter's state flow. Once observeState runs, each displayable state goes through applyState.
 * That method updates the loading and reset-enabled flags, then navigates to an error or option
 * screen or fills the grid. It then calls invalidate, so onGetTemplate rebuilds the template from
 * those fields. Tapping a grid item asks the presenter to select its option. The reset action logs
 * an event tagged with the car platform, resets the filters and shows a long toast.
 */
package app.car.filter

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import belsarel.MapFiltersReset
import belsarel.belsarel
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.util2.isAutomotive
import carcomponents.ActionBuilder
import carscreen.BaseScreen
import filteroptions.MenuOptionId
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screenstate.ScreenState
import screenstate.isLoading
import screenstate.shouldDisplay

class SoldabexFilterScreen(carContext: CarContext) : BaseScreen(carContext) {
    private val viewModel: BrilaVelPresenter = getKoin().get()
    /**
     * Filled only by the first state that has no selected option; later states leave these items,
     * and the green or default tints chosen then, as they are.
     */
    private var filterItems: MutableList<GridItem> = mutableListOf()
    /**
     * Starts true so the first template shows the loading grid until a state arrives.
     */
    private var loading = true
    /**
     * Read by createEndAction each time the template is built, so the reset action stays disabled
     * until a state reports an active filter.
     */
    private var enabled = false


    init {
        registerPresenter(viewModel)
    }

    override fun onGetTemplate(): Template {
        return GridTemplate.Builder()
            .setLoading(loading)
            .apply {
                // A loading grid gets no item list; the items are attached only once loading is
                // false.
                if (!loading) {
                    setSingleList(ItemList.Builder().apply {
                        filterItems.forEach { gridItem ->
                            addItem(gridItem)
                        }
                    }.build())
                }
            }
            .setHeader(Header.Builder()
                .setStartHeaderAction(Action.BACK)
                .setTitle(carContext.getString(ResourceIds.j7))
                .addEndHeaderAction(createEndAction())
                .build())
            .build()
    }

    /**
     * Only states whose screen state should be displayed reach applyState, and collection is tied
     * to screenScope.
     */
    override fun observeState() {
        super.observeState()

        viewModel.state
            .filter { it.screenState.shouldDisplay() }
            .onEach { applyState(it) }
            .launchIn(screenScope())
    }

    private fun applyState(state: BrilaVelPresenter.ViewState) {
        loading = state.screenState.isLoading()
        enabled = state.hasActiveFilter

        // The error check comes first, so an error state clears the stack and leaves even when an
        // option is also selected.
        when {
            state.screenState is ScreenState.ErrorState -> {
                navigator.clear()
                navigator.navigate("SOLDABEX_ERROR")
            }
            state.selectedOption == null -> {
                // This guard stops the four items from being appended again when repeated states
                // arrive with no option selected.
                if (filterItems.isEmpty()) {
                    addFilterItems(state)
                }
            }

            else -> {
                // Any non-null selected option, such as one set by tapping a grid item, opens the
                // option screen.
                navigator.navigate("SOLDABEX_FILTER_OPTION")
            }
        }
        // Every branch ends here, so changes to the loading flag and the reset-enabled flag are
        // redrawn.
        invalidate()
    }

    private fun createEndAction(): Action {
        return ActionBuilder.createAction(
            title = carContext.getString(ResourceIds.v7),
            enabled = enabled,
            onClick = {
                belsarel.mapFiltersReset(
                    carPlatform = if (carContext.isAutomotive()) MapFiltersReset.MapFiltersResetCarPlatform.AAOS else MapFiltersReset.MapFiltersResetCarPlatform.ANDROID_AUTO
                )
                viewModel.resetFilters()
                CarToast.makeText(carContext, ResourceIds.y0, CarToast.LENGTH_LONG).show()
            }
        )
    }

    /**
     * The call order fixes the grid order: Soldabex only, sockets, speeds, minimum charge
     * point count.
     */
    private fun addFilterItems(state: BrilaVelPresenter.ViewState) {
        addFilterItem(
            icon = Drawables.c,
            title = carContext.getString(ResourceIds.K4),
            option = MenuOptionId.SOLDABEX_ONLY,
            isEnabled = state.isSoldabexOnlyActive
        )
        addFilterItem(
            icon = Drawables.o,
            title = carContext.getString(ResourceIds.a1),
            option = MenuOptionId.SOCKETS,
            isEnabled = state.hasActiveConnectorTypeFilter
        )
        addFilterItem(
            icon = Drawables.h,
            title = carContext.getString(ResourceIds.u0),
            option = MenuOptionId.SPEEDS,
            isEnabled = state.hasActiveChargerSpeedFilter
        )
        addFilterItem(
            icon = Drawables.g,
            title = carContext.getString(ResourceIds.t0),
            option = MenuOptionId.MINIMUM_CHARGE_POINT_COUNT,
            isEnabled = state.hasActiveNumberOfSocketsFilter
        )
    }

    /**
     * The icon is tinted green when its filter is active and default otherwise, and a click
     * forwards the option to the presenter.
     */
    private fun addFilterItem(@DrawableRes icon: Int, title: String, option: MenuOptionId, isEnabled: Boolean) {
        filterItems.add(
            ActionBuilder.createGridItem(
                iconDrawable = ActionBuilder.createCarIcon(
                    context = carContext,
                    iconDrawable = icon,
                    tint = if (isEnabled) CarColor.GREEN else CarColor.DEFAULT
                ),
                title = title,
                onClick = {
                    viewModel.selectOption(option)
                }
            )
        )
    }
}
