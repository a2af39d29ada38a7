package app.operators

import app.evterel.repository.EvteRelFilterRepository
import app.evterel.repository.SyncRepository
import app.charging6.EvteRelFilterLimits
import app.charging6.OperatorSummary
import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class OperatorFilterViewModel(
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    private val operatorRepository: SyncRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<OperatorFilterViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val selectedOperators: List<OperatorSummary>,
        val unselectedOperators: List<OperatorSummary>,
        val selectedKeyCount: Int = 0,
    ) : BaseStateViewModel.ViewState {
        /**
         * Counts every stored selection, including operators hidden by the current search
         * and soldabex filters.
         */
        fun canSelectMore(): Boolean =
            selectedKeyCount < EvteRelFilterLimits().maxOperatorSelectionCount
    }

    override fun createInitialState(): ViewState {
        return ViewState(emptyList(), emptyList())
    }

    private var searchText = ""
    private var operators: List<OperatorSummary> = emptyList()

    /**
     * Each flow's emitted value is ignored. applyFilters reads the current operators, search text
     * and repository keys and active flag, so any trigger recomputes both lists.
     */
    override fun onConfirm() {
        // A new scope replaces the one a dismiss cancelled, as for every screen's view model.
        super.onConfirm()
        operatorRepository.observeData()
            .onEach { setOperators(it) }
            .launchIn(scope)
        evteRelFiltersRepository.observeKeys()
            .onEach { applyFilters() }
            .launchIn(scope)

        evteRelFiltersRepository.observeActive()
            .onEach { applyFilters() }
            .launchIn(scope)
    }

    fun resetSearch() {
        setSearchText("")
    }

    fun clearSelections() {
        evteRelFiltersRepository.resetKeys()
    }

    fun setSearchText(searchText: String) {
        this.searchText = searchText
        applyFilters()
    }

    fun toggleOperator(operator: OperatorSummary) {
        // Changes only the repository. The lists update when observeKeys emits.
        evteRelFiltersRepository.toggleKey(operator.pk)
    }

    private fun setOperators(operators: List<OperatorSummary>) {
        this.operators = operators
        applyFilters()
    }

    // The operators, keys and soldabex flows call this on different IO threads: one call at a time, so
    // lists computed before the operators arrived never replace the lists computed from them.
    @Synchronized
    private fun applyFilters() {
        val operators = operators
            // search
            .filter { searchText.isEmpty() || it.name.contains(searchText, ignoreCase = true) }
            // only soldabex operators while that filter is active
            .filter { !evteRelFiltersRepository.active || it.soldabex }

        // separate selected and unselected
        val selectedKeys = evteRelFiltersRepository.keys
        // partition keeps list order. The search and soldabex filters run first, so a selected
        // operator they hide is in neither list.
        val partitions = operators.partition { it.pk in selectedKeys }

        updateState {
            it.copy(
                selectedOperators = partitions.first,
                unselectedOperators = partitions.second,
                selectedKeyCount = selectedKeys.size
            )
        }
    }
}
