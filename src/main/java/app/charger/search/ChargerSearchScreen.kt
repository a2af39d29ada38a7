/*
 * Shows a car-screen search template for chargers. Typed text goes to the view model, and its
 * state comes back through the state flow that is collected on start. Each state either sends the
 * navigator to a list screen or is copied into fields, after which invalidate() makes the host
 * call onGetTemplate again to read them. Tapping a charger row, or submitting a search that has
 * results, reports the car platform through belsarel() and then calls selectCharger.
 */
package app.charger.search

import app.car.screen.BaseScreen
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import app.platform.isAutomotive
import belsarel.MapSearchLocationSelected
import belsarel.belsarel
import app.charger.search.model.ChargerResultItem
import app.charger.search.model.MessageResultItem
import app.charger.search.model.SearchResultItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.car.template.buildRow

class ChargerSearchScreen(
    carContext: CarContext
) : BaseScreen(carContext) {

    private val viewModel = getKoin().get<ChargerSearchViewModel>()
    /**
     * Cached list read by onGetTemplate; it starts empty and is replaced on every state update
     * that does not navigate.
     */
    private var itemList = ItemList.Builder().build()
    /**
     * Holds only ChargerResultItem entries, in display order, so onSearchSubmitted can take index
     * 0 as a charger.
     */
    private val items = mutableListOf<SearchResultItem>()
    /**
     * Sets the initial search text and decides whether the keyboard opens by default.
     */
    private var query = ""
    private var message = ""

    init {
        attachViewModel(viewModel)
    }

    private fun rebuildItemList(items: List<SearchResultItem>) {
        val itemListBuilder = ItemList.Builder()

        itemListBuilder.setNoItemsMessage(" ")

        // Cleared before the refill so it mirrors only the latest state; message rows are shown
        // but not stored, so a state of [message, charger A] leaves items as [A].
        this.items.clear()
        for (item in items) {
            when (item) {
                is ChargerResultItem -> {
                    this.items.add(item)
                    itemListBuilder.addItem(
                        buildRow(
                            item.title,
                            item.subtitle,
                            isBrowsable = true,
                            onClick = {
                                onItemClicked(item)
                            }
                        )
                    )
                }

                is MessageResultItem -> itemListBuilder.addItem(buildRow(item.title, item.subtitle))
            }
        }

        itemList = itemListBuilder.build()
    }

    /**
     * Reports whether the host is AAOS or Android Auto, then hands the selection to the view
     * model.
     */
    private fun onItemClicked(item: ChargerResultItem) {
        belsarel().mapSearchLocationSelected(
            if (carContext.isAutomotive) {
                MapSearchLocationSelected.MapSearchLocationCarPlatform.AAOS
            } else {
                MapSearchLocationSelected.MapSearchLocationCarPlatform.ANDROID_AUTO
            }
        )
        viewModel.selectCharger(item)
    }

    private fun collectState() {
        viewModel.stateFlow.onEach { state ->
            if (state.navigation != null) {
                navigator().run {
                    clear()
                    navigateTo("SOLDABEX_SEARCH_CHARGER_LIST")
                }
            } else {
                query = state.query
                message = state.message
                rebuildItemList(state.items)
                invalidate()
            }
        }.launchIn(screenScope())
    }

    override fun onGetTemplate(): Template {
        return SearchTemplate.Builder(
            object : SearchTemplate.SearchCallback {
                // Every text change is forwarded, and the results return later through stateFlow
                // rather than from this call.
                override fun onSearchTextChanged(searchText: String) {
                    viewModel.search(searchText)
                }

                override fun onSearchSubmitted(searchText: String) {
                    // Submitting with no charger results does nothing; otherwise it acts like a
                    // tap on the first charger row.
                    if (items.isNotEmpty()) {
                        belsarel().mapSearchLocationSelected(
                            if (carContext.isAutomotive) {
                                MapSearchLocationSelected.MapSearchLocationCarPlatform.AAOS
                            } else {
                                MapSearchLocationSelected.MapSearchLocationCarPlatform.ANDROID_AUTO
                            }
                        )
                        viewModel.selectCharger(items[0] as ChargerResultItem)
                    }
                }
            }
        )
            .setHeaderAction(Action.BACK)
            .setInitialSearchText(query)
            .setSearchHint(message)
            .setShowKeyboardByDefault(query.isEmpty())
            .setItemList(itemList)
            .build()
    }

    override fun onStart() {
        super.onStart()
        // Collection starts on each onStart and runs in screenScope.
        collectState()
    }
}
