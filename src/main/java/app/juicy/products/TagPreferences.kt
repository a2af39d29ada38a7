package app.juicy.products

import app.charging6.ChargerSpeed
import app.settings2.TypedSetting
import app.settings2.createTyped
import app.settings2.SettingFactory2
import app.settings2.SettingKeys
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Reads and writes a set of [ChargerSpeed] tag preferences for integration with [SettingFactory2].
 *
 * @param settingFactory Factory wrapper for setting access.
 * @param dispatcherProvider Provides coroutine dispatcher for flow execution.
 */
class TagPreferences(
    settingFactory: SettingFactory2,
    dispatcherProvider: DispatcherProvider
) {

    /** Coroutine scope bound to IO dispatcher for flow collection and state sharing. */
    private val scope = CoroutineScope(
        context = dispatcherProvider.io
    )

    /** Default tags used when no stored value is present. */
    private val defaultTags = ChargerSpeed.entries.toSet()

    /** Backing setting for persisted tag string. */
    private val settingStore: TypedSetting<String> =
        settingFactory.createTyped<String>(
            key = SettingKeys.TAGS,
        )

    /**
     * Returns the current persisted tag set or [defaultTags] if none found.
     *
     * @return Set of active [ChargerSpeed] tags.
     */
    fun getTags(): Set<ChargerSpeed> =
        settingStore.read()?.let(::parseTags) ?: defaultTags

    /**
     * Returns a [StateFlow] that emits the current tag set and updates on changes.
     *
     * Starts collection eagerly using a dedicated coroutine scope.
     *
     * @return Reactive flow of [ChargerSpeed] tag sets.
     */
    fun tagsFlow(): StateFlow<Set<ChargerSpeed>> = sharedTags

    /** Single shared tag state, created on first use and reused by every caller. */
    private val sharedTags: StateFlow<Set<ChargerSpeed>> by lazy {
        TagCollector(settingStore.flow(), this)
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = getTags()
            )
    }

    /**
     * Persists the provided set of tags to storage.
     *
     * @param value New tag set to store.
     */
    fun setTags(value: Set<ChargerSpeed>) {
        // The encoded string is written even for an empty set. defaultTags apply only while read()
        // returns null. A stored value whose keys fromStorageKey does not recognize yields a
        // smaller or empty set, not the defaults.
        settingStore.setValue(encodeTags(value))
    }

    /**
     * Parses a raw string input into a set of valid [ChargerSpeed] enum values.
     *
     * Uses [parseNames] internally to extract values.
     *
     * @param rawValue Encoded string of enum names.
     * @return Parsed set of [ChargerSpeed] values.
     */
    private fun parseTags(rawValue: String): Set<ChargerSpeed> =
        parseNames(rawValue)
            .mapNotNull { ChargerSpeed.fromStorageKey(it) }
            .toSet()

    /**
     * Encodes a set of [ChargerSpeed] values into a delimited string.
     *
     * Uses [joinNames] internally for formatting.
     *
     * @param tags Set of enum values to encode.
     * @return Encoded string representation.
     */
    private fun encodeTags(tags: Set<ChargerSpeed>): String =
        joinNames(tags.map { it.storageKey }.toSet())

    /**
     * Collects [Flow] of raw string values and emits parsed tag sets as they become available.
     *
     * Emits only non-null values, converting them using [TagPreferences.parseTags].
     *
     * @property upstream Flow emitting optional raw tag strings from settings.
     * @property preferences Owning [TagPreferences] instance for parsing logic.
     */
    private class TagCollector(
        private val upstream: Flow<String?>,
        private val preferences: TagPreferences
    ) : Flow<Set<ChargerSpeed>> {

        // Each collection starts a new upstream collection. tagsFlow shares one eagerly
        // started StateFlow, which holds a single collection in scope.
        override suspend fun collect(collector: FlowCollector<Set<ChargerSpeed>>) {
            upstream.collect(TagEmitter(collector, preferences))
        }

        /**
         * Internal emitter that filters and parses non-null string inputs into [ChargerSpeed] sets.
         *
         * @property downstream Flow collector for parsed tag sets.
         * @property preferences Controller providing parsing logic.
         */
        private class TagEmitter(
            private val downstream: FlowCollector<Set<ChargerSpeed>>,
            private val preferences: TagPreferences
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Null is dropped rather than mapped to defaultTags. If the setting is cleared,
                // the StateFlow keeps its last set while getTags returns defaultTags.
                value?.let { downstream.emit(preferences.parseTags(it)) }
            }
        }
    }
}
