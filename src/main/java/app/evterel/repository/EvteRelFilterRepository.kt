/*
 * Exposes each stored field of FilterSettings as a read-write property with a matching flow, and
 * measures every field against an EvteRelFilterOffStates instance. The reset, toggle and
 * has...Change methods all compare against those defaults, so hasAnyFilter is true exactly when
 * some field differs from them. Two combined flows re-read the current properties whenever any of
 * the six source flows emits. activeFlow yields hasAnyFilter, and filtersFlow yields a full
 * EvteRelFilterState.
 */
package app.evterel.repository

import app.charging6.AuthMethod
import app.charging6.EvteRelFilterOffStates
import app.charging6.EvteRelFilterState
import app.charging6.SocketType
import app.juicy.products.FilterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class EvteRelFilterRepository(
    private val dataSource: FilterSettings
) {
    /**
     * These are the reference values for "no filter". Property names differ from the default field
     * names: active maps to soldabexOnly, keys to operators, sortOrder to speedRange and
     * minimumConnectors to minimumChargePointCount.
     */
    private val defaults = EvteRelFilterOffStates()

    var active: Boolean get() = dataSource.isEnabled
        set(value) { dataSource.isEnabled = value }

    var keys: Set<String> get() = dataSource.names
        set(value) { dataSource.names = value }

    var types: Set<SocketType> get() = dataSource.socketTypes
        set(value) { dataSource.socketTypes = value }

    var sortOrder: IntRange get() = dataSource.portRange
        set(value) { dataSource.portRange = value }

    var minimumConnectors: Int get() = dataSource.limit
        set(value) { dataSource.limit = value }

     var categories: Set<AuthMethod> get() = dataSource.accessTypes
        set(value) { dataSource.accessTypes = value }


    fun observeActive() = dataSource.enabledFlow
    fun observeKeys() = dataSource.namesFlow
    fun observeTypes() = dataSource.socketTypesFlow
    fun observeSortOrder() = dataSource.portRangeFlow
    fun observeSettings() = dataSource.accessTypesFlow
    fun observeCount() =  dataSource.limitFlow
    /**
     * The emitted values are ignored and hasAnyFilter reads the properties from dataSource again.
     * As with combine in general, nothing is emitted until all six flows have emitted at least
     * once.
     */
    val activeFlow: Flow<Boolean> = combine(
        observeActive(),
        observeKeys(),
        observeTypes(),
        observeSortOrder(),
        observeSettings(),
        observeCount()
    ) { hasAnyFilter() }

    /**
     * Covers the same six fields that hasAnyFilter checks, each written through its own setter one
     * after another.
     */
    fun resetAll() {
        resetActive()
        resetKeys()
        resetTypes()
        resetSortOrder()
        resetCategoriesFilter()
        resetCount()
    }

    fun resetActive()           { active = defaults.soldabexOnly }
    fun resetCount()           { minimumConnectors = defaults.minimumChargePointCount }
    fun resetKeys()          { keys = defaults.operators }
    fun resetTypes()            { types = defaults.socketTypes }
    fun resetSortOrder()        { sortOrder = defaults.speedRange }
    fun resetCategoriesFilter() { categories = defaults.accessTypes }

    /**
     * Choosing the current count again clears it. With minimumConnectors at 4, toggleCount(4)
     * restores the default, while toggleCount(2) sets 2.
     */
    fun toggleCount(value: Int) {
        minimumConnectors = if (minimumConnectors == value) defaults.minimumChargePointCount
        else value
    }

    /**
     * Only an exact match with the current set resets to the default. Any other set replaces the
     * current one outright, unlike toggleType, which adds or removes a single entry.
     */
    fun toggleTypes(newTypes: Set<SocketType>) {
        types = if (types == newTypes) defaults.socketTypes else newTypes
    }

    fun toggleCategory(type: AuthMethod) {
        val current = categories
        categories = if (type in current) current - type else current + type
    }

    fun toggleKey(pk: String) {
        val current = keys
        keys = if (pk in current) current - pk else current + pk
    }

    fun toggleType(type: SocketType) {
        val current = types
        types = if (type in current) current - type else current + type
    }

    /**
     * The optional set, null by default, goes straight to fixOnUpdate. How null is handled is up
     * to FilterSettings.
     */
    fun setStoredNames(set: Set<String>? = null) {
        dataSource.fixOnUpdate(set)
    }

    fun hasActiveChange()  = active != defaults.soldabexOnly
    fun hasCountChange()  = minimumConnectors != defaults.minimumChargePointCount
    fun hasKeyChanges() = keys != defaults.operators
    fun hasTypeChanges()   = types != defaults.socketTypes
    fun hasSortChanges()   = sortOrder != defaults.speedRange
    fun hasCategoryChanges() = categories != defaults.accessTypes

    fun hasAnyFilter() =
        hasActiveChange() || hasTypeChanges() || hasSortChanges() ||
        hasCategoryChanges() || hasCountChange() || hasKeyChanges()

    // Current filters, but with the default speed range
    fun buildDefaultFilters() = EvteRelFilterState(
        soldabexOnly = active,
        operators = keys,
        socketTypes = types,
        speedRange = defaults.speedRange,
        accessTypes = categories,
        minimumChargePointCount = minimumConnectors
    )
    /**
     * Unlike buildDefaultFilters, this keeps the stored sortOrder as speedRange.
     */
    fun buildFilters() = EvteRelFilterState(
        soldabexOnly = active,
        operators = keys,
        socketTypes = types,
        speedRange = sortOrder,
        accessTypes = categories,
        minimumChargePointCount = minimumConnectors
    )

    /**
     * Uses the same six sources as activeFlow and builds a fresh snapshot through buildFilters on
     * each emission.
     */
    val filtersFlow = combine(
        observeActive(), observeKeys(), observeTypes(),
        observeSortOrder(), observeSettings(), observeCount()
    ) { buildFilters() }
}
