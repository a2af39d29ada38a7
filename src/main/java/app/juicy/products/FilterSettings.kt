package app.juicy.products

import app.charging6.AuthMethod
import app.charging6.EvteRelFilterInitialStates
import app.charging6.EvteRelFilterLimits
import app.charging6.SocketType
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import app.settings2.AccessTypesSettingKey
import app.settings2.EnabledSettingKey
import app.settings2.LimitSettingKey
import app.settings2.MaxPortSettingKey
import app.settings2.MinPortSettingKey
import app.settings2.NamesSettingKey
import app.settings2.SettingFactory2
import app.settings2.createTyped
import app.settings2.SocketTypesSettingKey
import app.util.DispatcherProvider

/**
 * Filter values backed by stored settings; each getter falls back to a default only when nothing
 * is stored.
 */
class FilterSettings(
    settingFactory: SettingFactory2,
    dispatcherProvider: DispatcherProvider,
) {
    /**
     * Every StateFlow below starts eagerly in this scope when its flow property is first read,
     * and later reads return the same one.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    private val defaults = EvteRelFilterInitialStates()
    private val capabilities = EvteRelFilterLimits()

    private val enabledSetting = settingFactory.createTyped<Boolean>(EnabledSettingKey)
    private val namesSetting = settingFactory.createTyped<String>(NamesSettingKey)
    private val socketTypesSetting = settingFactory.createTyped<String>(SocketTypesSettingKey)
    private val minPortSetting = settingFactory.createTyped<Int>(MinPortSettingKey)
    private val maxPortSetting = settingFactory.createTyped<Int>(MaxPortSettingKey)
    private val accessTypesSetting = settingFactory.createTyped<String>(AccessTypesSettingKey)
    private val limitSetting = settingFactory.createTyped<Int>(LimitSettingKey)

    /**
     * When [validNames] is given, keeps only the stored names contained in it.
     *
     * This function also ensures that the remaining filters are within supported parameters,
     * dropping unsupported access and socket types and clamping the port range and limit.
     */
    fun fixOnUpdate(validNames: Set<String>?) {
        // A null set leaves the stored names untouched, while an empty set clears them all.
        validNames?.let { retainNames(it) }
        accessTypes = filterSupportedAccessTypes(accessTypes)
        socketTypes = filterSupportedSocketTypes(socketTypes)
        // Each end is clamped on its own. If the allowed range were 0..350, a stored 400..500
        // would become 350..350.
        val clampedPortRange = with(portRange) {
            IntRange(
                start.coerceIn(capabilities.fullSpeedRange),
                endInclusive.coerceIn(capabilities.fullSpeedRange)
            )
        }
        // Written only when clamping changes it: this runs off the main thread when the operators
        // load, and writing back the range read a moment ago could undo a speed the driver has
        // just picked (the range's two ends are stored one after the other).
        if (clampedPortRange != portRange) portRange = clampedPortRange
        limit = limit.coerceIn(capabilities.minimumChargePointCountRange)
    }

    // Null stored values are skipped, so the state keeps its last value.
    val accessTypesFlow by lazy { accessTypesSetting.flow()
        .mapNotNull { it?.let { parseAccessTypes(it) } }
        .stateIn(scope, SharingStarted.Eagerly, accessTypes) }

    val enabledFlow by lazy { enabledSetting.flow()
        .map { it ?: defaults.soldabexOnly }.distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, isEnabled) }

    val limitFlow by lazy { limitSetting.flow()
        .map { it ?: defaults.minimumChargePointCount }.distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, limit) }

    val namesFlow by lazy { namesSetting.flow()
        .mapNotNull { it?.let { parseNames(it) } }
        .stateIn(scope, SharingStarted.Eagerly, names) }

    val socketTypesFlow by lazy { socketTypesSetting.flow()
        .mapNotNull { it?.let { parseSocketTypes(it) } }
        .stateIn(scope, SharingStarted.Eagerly, socketTypes) }

    /**
     * Emits only after both settings have emitted, and each missing end falls back to its default
     * separately. Nothing is clamped here.
     */
    val portRangeFlow by lazy { combine(
        minPortSetting.flow().map { it ?: defaults.speedRange.first },
        maxPortSetting.flow().map { it ?: defaults.speedRange.last },
    ) { min, max -> IntRange(min, max) }
        .stateIn(scope, SharingStarted.Eagerly, portRange) }

    /**
     * Retains the stored names that are contained in [validNames].
     *
     * @param validNames A set of names which should still be stored as valid filters.
     */
    private fun retainNames(validNames: Set<String>) {
        names = names.filter { validNames.contains(it) }.toSet()
    }

    private fun parseAccessTypes(value: String): Set<AuthMethod> {
        // Stored keys with no matching type are dropped without a warning.
        return parseNames(value).mapNotNull { AuthMethod.fromKey(it) }.toSet()
    }

    private fun parseSocketTypes(value: String): Set<SocketType> {
        return parseNames(value).mapNotNull { SocketType.fromStorageKey(it) }.toSet()
    }

    private fun joinAccessTypes(accessTypes: Set<AuthMethod>): String {
        return joinNames(accessTypes.map{ it.storageKey }.toSet())
    }

    private fun joinSocketTypes(socketTypes: Set<SocketType>): String {
        return joinNames(socketTypes.map{ it.storageKey }.toSet())
    }

    private fun filterSupportedAccessTypes(accessTypes: Set<AuthMethod>): Set<AuthMethod> {
        return accessTypes.filter {
            val isSupported = capabilities.accessTypes.contains(it)
            // Logs one warning for each dropped entry.
            if (!isSupported) Logger.w("Attempted to store an access type filter for an unsupported access type - $it")
            isSupported
        }.toSet()
    }

    private fun filterSupportedSocketTypes(socketTypes: Set<SocketType>): Set<SocketType> {
        return socketTypes.filter {
            val isSupported = capabilities.socketTypes.contains(it)
            if (!isSupported) Logger.w("Attempted to store a socket filter for an unsupported socket type - $it")
            isSupported
        }.toSet()
    }

    /**
     * An unset value yields the defaults, but a stored empty string parses to an empty set. This
     * keeps an explicit empty selection distinct from no selection.
     */
    var accessTypes: Set<AuthMethod>
        get() = accessTypesSetting.read()
            ?.let { parseAccessTypes(it) }
            ?: defaults.accessTypes
        set(value) {
            // Filters before writing, so only supported types are ever stored through this setter.
            accessTypesSetting.setValue(joinAccessTypes(filterSupportedAccessTypes(value)))
        }

    var names: Set<String>
        get() = namesSetting.read()
            ?.let { parseNames(it) }
            ?: defaults.operators
        set(value) {
            // The value is not checked, so a name containing a comma would read back as several
            // names.
            namesSetting.setValue(joinNames(value))
        }

    var socketTypes: Set<SocketType>
        get() = socketTypesSetting.read()
            ?.let { parseSocketTypes(it) }
            ?: defaults.socketTypes
        set(value) {
            socketTypesSetting.setValue(joinSocketTypes(filterSupportedSocketTypes(value)))
        }

    var portRange: IntRange
        get() = IntRange(
            minPortSetting.read() ?: defaults.speedRange.first,
            maxPortSetting.read() ?: defaults.speedRange.last
        )
        set(value) {
            // Both ends are written as given, with no ordering or range check. Only fixOnUpdate
            // clamps them.
            minPortSetting.setValue(value.start)
            maxPortSetting.setValue(value.endInclusive)
        }

    var isEnabled: Boolean
        get() = enabledSetting.read()
            ?: defaults.soldabexOnly
        set(value) {
            enabledSetting.setValue(value)
        }

    var limit: Int
        get() = limitSetting.read()
            ?: defaults.minimumChargePointCount
        set(value) {
            // Clamped on write too, so callers can't store a limit outside the supported range.
            limitSetting.setValue(value.coerceIn(capabilities.minimumChargePointCountRange))
        }

}
