/*
 * Shows saved routes as a list in a car screen, driven by the presenter's state flow. observeState
 * collects that flow in the screen's lifecycle scope and hands each state to dispatchState.
 * dispatchState rewrites the title, the loading flag and a fresh item builder, then calls
 * invalidate. The template getter reads those fields every time it runs, so they must all be set
 * before invalidate is called. Tapping a row passes the route and the car context back to the
 * presenter.
 */
package app.car.itemlist

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import app.carroute.CarSavedRouteState
import carrows.buildRow
import carscreen.BaseScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screenstate.ScreenState
import screenstate.isLoading

class ItemListScreen(carContext: CarContext) : BaseScreen(carContext) {

    private var title: String? = null
    private val viewModel: CarSavedRoutePresenter = getKoin().get()

    private var loading = true
    /**
     * Replaced on every state, so rows from earlier states never pile up. It is only built once
     * loading is false.
     */
    private var itemsBuilder = ItemList.Builder()
    override val template: Template
        get() = ListTemplate.Builder().apply {
            setHeader(
                Header.Builder()
                    .apply {
                        setStartHeaderAction(Action.BACK)
                        title?.let { setTitle(it) }
                    }
                    .build()
            )
            setLoading(loading)
            // A loading list template may not also carry a list, so the items are attached only
            // once loading ends.
            if (!loading) {
                setSingleList(itemsBuilder.build())
            }
        }.build()

    init {
        registerPresenter(viewModel)
    }

    override fun observeState() {
        super.observeState()
        viewModel
            .state
            .onEach { dispatchState(it) }
            .launchIn(lifecycleScope)
    }

    private fun dispatchState(state: CarSavedRoutePresenter.CarRoutesViewState) {
        title = state.screenTitle
        loading = isLoading(state.screenState)
        // In the error branch this new builder stays empty, so an error state that is not loading
        // shows an empty list.
        itemsBuilder = ItemList.Builder()
        when (state.screenState) {
            is ScreenState.ErrorState -> {
                // Dismissing first means a repeated error state starts with no error message
                // already showing.
                errorSideEffect.dismiss()
                errorSideEffect.show("SOLDABEX_ERROR")
            }
            else -> {
                state.routes.forEach { item ->
                    itemsBuilder.addItem(
                        buildRow(
                            title = item.name,
                            isBrowsable = true,
                            onClick = { onItemClicked(item) },
                        )
                    )
                }
            }
        }
        // Comes last, after every field is updated, so the rebuilt template reflects the whole new
        // state.
        invalidate()
    }

    private fun onItemClicked(item: CarSavedRouteState) {
        viewModel.onSavedRouteSelected(item, carContext)
    }
}
