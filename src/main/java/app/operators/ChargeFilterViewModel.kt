/*
 * Backs a charger-filter screen. User actions write filter choices into the filter repository, and
 * the repository's flows feed each value back into the immutable ViewState through updateState, so
 * the state follows stored values rather than the calls themselves. onConfirm starts all
 * collectors in the base scope. The signed-in user's vehicles are collected in a separate scope
 * that is torn down on sign-out or dismissal and rebuilt on the next sign-in. The operator label
 * is joined from two sources, the selected keys and the cached operator list, so either may arrive
 * first, and setQuickFilter turns speed-category taps into one power range.
 */
package app.operators

import co.touchlab.kermit.Logger
import app.auth2.AuthStateProvider
import app.auth2.UserSessionChecker
import app.charging6.AuthMethod as AccessType
import app.charging6.EvteRelFilterLimits
import app.charging6.ChargerSpeed
import app.charging6.OperatorSummary
import app.charging6.SocketType
import app.evterel.repository.EvteRelFilterRepository
import app.evterel.repository.SyncRepository
import app.common.extensions.isInactive
import app.models.BaseStateViewModel
import app.operators.ChargeFilterViewModel.ViewState
import app.util.DispatcherProvider
import data.remote.FetchRemoteSource
import ev.vehicles.UserVehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChargeFilterViewModel internal constructor(
  private val evteRelFiltersRepository: EvteRelFilterRepository,
  private val userVehiclesRepository: FetchRemoteSource,
  private val listenIsUserAuthedUseCase: AuthStateProvider,
  private val getUserIsAuthenticatedUseCase: UserSessionChecker,
  private val operatorRepository: SyncRepository,
  val dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<ViewState>(dispatcherProvider) {

  /**
   * Replaced on every operator emission in onConfirm and read by joinOperatorNames; until the
   * first emission it is empty, so selected keys resolve to no names.
   */
  private var operators = emptyList<OperatorSummary>()

  @Synchronized
  // Called from the keys flow and the operators flow on different IO threads: one call at a time, so
  // names joined before the operators arrived never replace the names joined from them.
  private fun joinOperatorNames(selectedKeys: Set<String>) {
    // Resolve the selected operator keys to their names and join them for display.
    val operatorNamesJoined = selectedKeys
      .ifEmpty {
        // An empty selection yields null rather than an empty string; keys with no matching
        // operator are dropped, so a non-empty selection made before operators load joins to an
        // empty string.
        null
      }
      ?.mapNotNull { key ->
        operators.firstOrNull { operator -> operator.pk == key }?.name
      }?.joinToString(", ")
    updateState {
      it.copy(selectedOperatorsList = operatorNamesJoined)
    }
  }

  data class ViewState(
    val userIsAuthed: Boolean,
    val userVehicles: List<UserVehicle>,
    val anyFilterIsOn: Boolean,
    val soldabexOnly: Boolean,
    val selectedOperatorsList: String?,
    val socketTypes: Set<SocketType>,
    val speedRange: IntRange,
    val accessTypes: Set<AccessType>,
    val minimumChargePointCount: Int,
    val availableStates: EvteRelFilterLimits = EvteRelFilterLimits(),
    val quickFilterSpeeds: List<ChargerSpeed> = listOf(ChargerSpeed.RAPID, ChargerSpeed.ULTRA_RAPID)
  ) : BaseStateViewModel.ViewState {
    val minSpeedLabel = speedRange.first.toString()
    /**
     * Speeds of 350 or more get a capped label: the range 0..5000 gives "0" and "350+", while
     * 50..150 gives "150".
     */
    val maxSpeedLabel = if (speedRange.last >= 350) "350+" else speedRange.last.toString()
  }

  /**
   * Seeded synchronously from the repository's current values so the screen has content before any
   * flow emits. The arguments are positional, so speedRange comes from sortOrder, accessTypes from
   * categories and minimumChargePointCount from minimumConnectors; the operator label starts null
   * and vehicles empty until their collectors run.
   */
  override fun createInitialState(): ViewState = ViewState(
    getUserIsAuthenticatedUseCase.hasUserToken(),
    emptyList(),
    evteRelFiltersRepository.hasAnyFilter(),
    evteRelFiltersRepository.active,
    null,
    evteRelFiltersRepository.types,
    evteRelFiltersRepository.sortOrder,
    evteRelFiltersRepository.categories,
    evteRelFiltersRepository.minimumConnectors
  )

  private fun observeUserAuthed() {
    listenIsUserAuthedUseCase.observeAuthState().onEach {
      if (it) {
        updateState { it.copy(userIsAuthed = true) }
        // A cancelled scope starts no new coroutines, so after a sign-out or dismissal the scope
        // must be replaced before the vehicle collector is launched again.
        if (userVehiclesScope.isInactive) userVehiclesScope = CoroutineScope(dispatcherProvider.default)
        restartUserVehicles()
      } else {
        // Vehicles are cleared in state as well as the collector stopped, so a signed-out user
        // sees none from the previous session.
        updateState { it.copy(userIsAuthed = false, userVehicles = emptyList()) }
        userVehiclesScope.cancel()
      }
    }.launchIn(scope)
  }

  private fun observeAnyFilterOn() {
    evteRelFiltersRepository.activeFlow.onEach { anyFilterOn ->
      updateState { it.copy(anyFilterIsOn = anyFilterOn) }
    }.launchIn(scope)
  }

  /**
   * Kept apart from the base scope so the vehicle collection alone can be stopped on sign-out or
   * dismiss while the filter observers keep running.
   */
  private var userVehiclesScope = CoroutineScope(dispatcherProvider.default)

  private fun restartUserVehicles() {
    userVehiclesRepository.observeDefault()
      .onEach { userVehiclesResult ->
        updateState { it.copy(userVehicles = userVehiclesResult.userVehicles) }
      }.launchIn(userVehiclesScope)
  }

  fun hasAccessType(type: AccessType) = evteRelFiltersRepository.categories.contains(type)

  /**
   * Rejects SLOW, clears the speed filter when the category already is the whole range, and
   * otherwise adds the category to or removes it from the current range. The merges treat the
   * range as one band with FAST below RAPID below ULTRA_RAPID. Example: with
   * FAST.first..RAPID.last stored, tapping ULTRA_RAPID finds it uncovered, canBeFast holds, and
   * the range becomes FAST.first..ULTRA_RAPID.last.
   */
  fun setQuickFilter(category: ChargerSpeed) {
    val currentSortOrder = evteRelFiltersRepository.sortOrder
    // The same wide range that isSpeedCategoryAvailable treats as no speed filter.
    val defaultRange = IntRange(0, 5000)

    if (category == ChargerSpeed.SLOW) {
      // SLOW has no quick filter, so the stored range is left unchanged.
      Logger.e { "Trying to set a quick filter for slow. This will not work!" }
      return
    }
    // 1. Check if the requested category is already exclusively active.
    //    In this case, toggling it means removing the speed filter entirely.
    val isExclusivelyActive = currentSortOrder == category.powerRange

    if (isExclusivelyActive) {
      evteRelFiltersRepository.resetSortOrder()
      return
    }

    // 2. Determine which categories the current speed range already covers.
    val isCategorySelected = isSpeedCategoryAvailable(category)
    val canBeRapid = isSpeedCategoryAvailable(ChargerSpeed.RAPID)
    val canBeFast = isSpeedCategoryAvailable(ChargerSpeed.FAST)
    val canBePremium = isSpeedCategoryAvailable(ChargerSpeed.ULTRA_RAPID)

    // 3. Since the category is NOT exclusively active, we need to figure out the NEW range.
    val newRange = when {
      // Case A: The requested category is already covered. -> Remove it from the range.
      isCategorySelected -> {
        // Rapid together with Fast and Ultra Rapid covers everything -> reset.
        if (category == ChargerSpeed.RAPID && canBePremium && canBeFast) {
          evteRelFiltersRepository.resetSortOrder()
          return
        }
        val mergedRange = when (category) {
          // Removing the lowest category keeps the top of the current range and raises its floor
          // to RAPID's lower bound.
          ChargerSpeed.FAST -> IntRange(ChargerSpeed.RAPID.powerRange.first, currentSortOrder.last)
          ChargerSpeed.RAPID -> when {
            // Removing the middle category leaves only one neighbour, because one range cannot
            // hold FAST and ULTRA_RAPID without RAPID; FAST is kept when it is covered.
            canBeFast -> ChargerSpeed.FAST.powerRange
            else -> ChargerSpeed.ULTRA_RAPID.powerRange
          }

          ChargerSpeed.ULTRA_RAPID -> IntRange(currentSortOrder.first, ChargerSpeed.RAPID.powerRange.last)
          else -> defaultRange // Slow.
        }
        mergedRange
      }
      // Case B: The requested category is not covered yet. -> Merge it into the range.
      else -> when {
        // With ultra-rapid already covered, the range is extended downward to the new category's
        // lower bound; the canBeFast case below extends upward instead.
        canBePremium -> IntRange(category.powerRange.first, ChargerSpeed.ULTRA_RAPID.powerRange.last)
        canBeFast -> IntRange(ChargerSpeed.FAST.powerRange.first, category.powerRange.last)
        canBeRapid -> {
          val mergedRange = when (category) {
            ChargerSpeed.FAST -> IntRange(category.powerRange.first, ChargerSpeed.RAPID.powerRange.last)
            ChargerSpeed.ULTRA_RAPID -> IntRange(ChargerSpeed.RAPID.powerRange.first, category.powerRange.last)
            else -> defaultRange // slow.
          }
          mergedRange
        }
        else -> category.powerRange // no category covered yet.
      }
    }
    // Writing sortOrder is the only output; speedRange in state changes when observeSortOrder
    // emits.
    evteRelFiltersRepository.sortOrder = newRange
  }

  /**
   * True only when the stored range holds both ends of the category, is not the 0..5000 default
   * and does not reach the top of SLOW's range. Any range dipping into slow speeds therefore
   * reports every category as unavailable.
   */
  fun isSpeedCategoryAvailable(category: ChargerSpeed) =
    with(evteRelFiltersRepository.sortOrder) {
      contains(category.powerRange.first)
        .and(contains(category.powerRange.last))
        .and(this != IntRange(0, 5000))
        .and(!contains(ChargerSpeed.SLOW.powerRange.last))
    }

  fun toggleAccessType(type: AccessType) = evteRelFiltersRepository.toggleCategory(type)

  fun setAccessTypes(types: Set<AccessType>) { evteRelFiltersRepository.categories = types }

  fun hasSocketType(type: SocketType) = evteRelFiltersRepository.types.contains(type)

  /**
   * Writes the range as given, without the quick-filter merging.
   */
  fun setSpeedRange(range: IntRange) { evteRelFiltersRepository.sortOrder = range }

  fun toggleSocketType(type: SocketType) = evteRelFiltersRepository.toggleType(type)

  /** Replaces the socket selection with [types]; the same set again restores the default. */
  fun updateSocketTypes(types: Set<SocketType>) = evteRelFiltersRepository.toggleTypes(types)

  fun setSoldabexOnly(value: Boolean) {
    evteRelFiltersRepository.active = value
  }

  fun setMinimumChargePointCount(count: Int) =
    evteRelFiltersRepository.toggleCount(count)

  fun resetFilters() = evteRelFiltersRepository.resetAll()

  /**
   * Requires exact set equality: toSet ignores order and duplicates in the vehicle's list, but a
   * stored selection with more or fewer socket types does not match.
   */
  fun matchesVehicle(vehicle: UserVehicle): Boolean {
    val storedTypes = evteRelFiltersRepository.types
    return storedTypes == vehicle.socketTypes.toSet()
  }

  private fun observeSoldabexOnly() {
    evteRelFiltersRepository.observeActive().onEach {
      updateState { state -> state.copy(soldabexOnly = it) }
    }.launchIn(scope)
  }

  private fun observeMinimumChargePointCount() {
    evteRelFiltersRepository.observeCount().onEach {
      updateState { state -> state.copy(minimumChargePointCount = it) }
    }.launchIn(scope)
  }

  private fun observeSpeedRange() {
    evteRelFiltersRepository.observeSortOrder().onEach {
      updateState { state -> state.copy(speedRange = it) }
    }.launchIn(scope)
  }

  private fun observeAccessTypes() {
    evteRelFiltersRepository.observeSettings().onEach {
      updateState { state -> state.copy(accessTypes = it) }
    }.launchIn(scope)
  }

  /**
   * Routed through joinOperatorNames rather than copied into state, because the keys must be
   * resolved to operator names.
   */
  private fun observeSelectedOperators() {
    evteRelFiltersRepository.observeKeys().onEach {
      joinOperatorNames(it)
    }.launchIn(scope)
  }

  private fun observeSocketTypes() {
    evteRelFiltersRepository.observeTypes().onEach {
      updateState { state -> state.copy(socketTypes = it) }
    }.launchIn(scope)
  }

  override fun onConfirm() {
    super.onConfirm()
    observeUserAuthed()
    observeAnyFilterOn()
    // Each operator emission refreshes the cache and re-joins the current keys, so a label made
    // before operators arrived is redone. It then hands the set of every operator key to the
    // repository in its own coroutine, so the collector does not wait for it.
    operatorRepository.observeData().onEach { data ->
      operators = data
      joinOperatorNames(evteRelFiltersRepository.keys)
      scope.launch { evteRelFiltersRepository.setStoredNames(data.map { it.pk }.toSet()) }
    }.launchIn(scope)
    observeSoldabexOnly()
    observeSelectedOperators()
    observeSocketTypes()
    observeSpeedRange()
    observeAccessTypes()
    observeMinimumChargePointCount()
  }

  override fun onDismiss() {
    super.onDismiss()
    // Only the vehicle scope is cancelled here; the next true auth emission rebuilds it through
    // the isInactive check.
    userVehiclesScope.cancel()
  }
}
