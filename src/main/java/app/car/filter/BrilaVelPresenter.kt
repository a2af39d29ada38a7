/*
 * Holds the car-screen charger filter state and mirrors it from two repositories: socket types,
 * point count and the soldabexOnly flag come from EvteRelFilterRepository, and speed categories
 * come from CategoryFilterRepository. User actions go straight to a repository, and the view state
 * changes only when a repository flow emits and a collector copies the value in. onStart launches
 * one collector per observed value plus one that recomputes the hasActive flags, then starts the
 * filter repository. The selected menu option is the only field kept here alone and is never
 * written to a repository.
 */
package app.car.filter

import app.analytics2.StringFormatter
import app.base.BaseViewModel
import screenstate.ScreenState
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.charging6.EvteRelFilterLimits
import app.charging6.ChargerSpeed
import app.charging6.SocketType
import app.menu.MenuOptionId
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BrilaVelPresenter(
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    private val carEvteRelFiltersRepository: CategoryFilterRepository,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel<BrilaVelPresenter.ViewState>(dispatcherProvider) {
    /**
     * Snapshot rendered by the screen. hasActiveFilter covers both repositories, while the four
     * specific hasActive flags come from EvteRelFilterRepository only. availableStates is never
     * set by this presenter, so it keeps its default.
     */
    data class ViewState(
        val screenState: ScreenState,
        val isSoldabexOnlyActive: Boolean,
        val hasActiveChargerSpeedFilter: Boolean,
        val hasActiveConnectorTypeFilter: Boolean,
        val hasActiveNumberOfSocketsFilter: Boolean,
        val hasActiveFilter: Boolean,
        val soldabexOnly: Boolean,
        val socketTypes: Set<SocketType>,
        val speedCategories: Set<ChargerSpeed>,
        val minimumChargePointCount: Int,
        val selectedOption: MenuOptionId?,
        val availableStates: EvteRelFilterLimits = EvteRelFilterLimits(),
    ) : BaseStateViewModel.ViewState

    override fun onStart() {
        super.onStart()

        // Subscriptions are set up first, then the filter repository is started; the category
        // repository gets no start call here.
        observeFilterChanges()
        evteRelFiltersRepository.start()
    }

    /**
     * The hasActive flags start from the stored filters here; collectActiveFilters refreshes them
     * on each later change or reset.
     */
    override fun createInitialState() =
        ViewState(
            screenState = ScreenState.Loaded,
            isSoldabexOnlyActive = evteRelFiltersRepository.hasActiveChange(),
            hasActiveChargerSpeedFilter = evteRelFiltersRepository.hasSortChanges(),
            hasActiveConnectorTypeFilter = evteRelFiltersRepository.hasTypeChanges(),
            hasActiveNumberOfSocketsFilter = evteRelFiltersRepository.hasCountChange(),
            hasActiveFilter = evteRelFiltersRepository.hasAnyFilter() || carEvteRelFiltersRepository.hasCategoryChanges(),
            soldabexOnly = evteRelFiltersRepository.getActive(),
            socketTypes = evteRelFiltersRepository.getTypes(),
            speedCategories = carEvteRelFiltersRepository.getCategories(),
            minimumChargePointCount = evteRelFiltersRepository.getCount(),
            selectedOption = null
        )


    /**
     * Maps each socket type to its translation key and formats it. The when is exhaustive over
     * SocketType, so a new enum value fails to compile until it gets a key here.
     */
    fun getChargerTypeLabel(it: SocketType) = with(electroResources) {
        this.format(
            when(it){
                SocketType.TYPE_1 -> TranslationKey.SocketType1
                SocketType.TYPE_2 -> TranslationKey.SocketType2
                SocketType.CCS -> TranslationKey.SocketCcs
                SocketType.CHADEMO -> TranslationKey.SocketChademo
                SocketType.SCHUKO -> TranslationKey.SocketSchuko
                SocketType.OTHER -> TranslationKey.Other
            }
        )
    }

    /**
     * Follows the same pattern for speed categories; for example, RAPID formats FilterRapidTitle.
     */
    fun getSpeedCategoryLabel(it: ChargerSpeed) = with(electroResources){
        format(
            when(it){
                ChargerSpeed.SLOW -> TranslationKey.FilterSlowTitle
                ChargerSpeed.FAST -> TranslationKey.FilterFastTitle
                ChargerSpeed.RAPID -> TranslationKey.FilterRapidTitle
                ChargerSpeed.ULTRA_RAPID -> TranslationKey.FilterUltraTitle
            }
        )
    }

    /**
     * Each collect function launches its own coroutine in scope, so the five run independently and
     * each update touches only its own fields.
     */
    private fun observeFilterChanges(){
        collectSoldabexOnly()
        collectSocketTypes()
        collectSpeedCategories()
        collectMinimumChargePointCount()
        collectActiveFilters()
    }

    /**
     * Reads the hasActive flags again whenever a filter of either repository changes, so the menu's
     * reset action is enabled while a filter is active.
     */
    private fun collectActiveFilters() {
        // combine waits until both flows have emitted once, then fires on every emission of
        // either. The values are dropped because the flags are read back from the repositories.
        evteRelFiltersRepository.filtersFlow
            .combine(carEvteRelFiltersRepository.observeCategories()) { _, _ -> }
            .onEach {
                updateState { state ->
                    state.copy(
                        isSoldabexOnlyActive = evteRelFiltersRepository.hasActiveChange(),
                        hasActiveChargerSpeedFilter = evteRelFiltersRepository.hasSortChanges(),
                        hasActiveConnectorTypeFilter = evteRelFiltersRepository.hasTypeChanges(),
                        hasActiveNumberOfSocketsFilter = evteRelFiltersRepository.hasCountChange(),
                        hasActiveFilter = evteRelFiltersRepository.hasAnyFilter() ||
                            carEvteRelFiltersRepository.hasCategoryChanges(),
                    )
                }
            }
            .launchIn(scope)
    }

    /**
     * The count, socket types, soldabexOnly and speed categories each have a collector like this
     * one, which copies the emitted value into one field.
     */
    private fun collectMinimumChargePointCount() {
        evteRelFiltersRepository
            .observeCount()
            .onEach { value -> updateState { it.copy(minimumChargePointCount = value) } }
            .launchIn(scope)
    }

    private fun collectSpeedCategories() {
        carEvteRelFiltersRepository
            .observeCategories()
            .onEach { value -> updateState { it.copy(speedCategories = value) } }
            .launchIn(scope)
    }

    private fun collectSocketTypes() {
        evteRelFiltersRepository
            .observeTypes()
            .onEach { value -> updateState { it.copy(socketTypes = value) } }
            .launchIn(scope)
    }

    private fun collectSoldabexOnly() {
        evteRelFiltersRepository
            .observeActive()
            .onEach { value -> updateState { it.copy(soldabexOnly = value) } }
            .launchIn(scope)
    }

    /**
     * Menu selection lives only in the view state; clearSelectedOption sets it back to null.
     */
    fun selectOption(menuOptionId: MenuOptionId){
        updateState { it.copy(selectedOption = menuOptionId) }
    }

    fun clearSelectedOption(){
        updateState { it.copy(selectedOption = null) }
    }

    /**
     * Setters and toggles write only to a repository; the view state catches up when the matching
     * observed flow emits.
     */
    fun setSoldabexOnly(value: Boolean) {
        evteRelFiltersRepository.setActive(value)
    }

    fun setMinimumChargePointCount(value: Int){
        evteRelFiltersRepository.toggleCount(value)
    }

    fun toggleChargerType(it: SocketType) {
        evteRelFiltersRepository.toggleType(it)
    }

    fun toggleSpeedCategory(it: ChargerSpeed){
        carEvteRelFiltersRepository.toggleCategory(it)
    }

    /**
     * Clears both repositories; the state is refreshed by the collectors, not by this method.
     */
    fun resetFilters() {
        evteRelFiltersRepository.resetAll()
        carEvteRelFiltersRepository.resetCategories()
    }
}
