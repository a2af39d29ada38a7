/*
 * Wraps an Amplitude Android client behind one method per named analytics event; each method
 * builds its event object and passes it to track. load must run first. It picks or builds the
 * client from LoadOptions, makes sure the client's configuration has a plan, and attaches
 * BelsarelPlugin. Until load has set analytics, or while the opt-out flag is set, canTrack makes
 * track drop each event. Dropped events are not kept or queued anywhere in this class.
 */
package belsarel

import android.content.Context

open class Belsarel {
    /**
     * Has a single constant, which is the only key in environmentsByKey.
     */
    enum class Environment2 {
        PRODUCTION,
    }

    companion object {
        /**
         * The key type is nullable so load can look up options.environment as it is. A key that is
         * not in the map returns null.
         */
        private val environmentsByKey = mapOf<Environment2?, String>(
            Environment2.PRODUCTION to "",
        )
    }

    /**
     * Callers can read this but only load assigns it. A non-null value is the sign that load has
     * completed; canTrack and the second-call guard in load both check it.
     */
    var analytics: com.amplitude.android.Amplitude? = null
        private set
    /**
     * canTrack reads this on every track call. load assigns it before the already-initialized
     * guard, so a repeated load call still changes it.
     */
    private var optedOut = false

    /**
     * Returns false and writes to stderr while analytics is null, so an event tracked before load
     * is lost rather than delayed.
     */
    private fun canTrack(): Boolean {
        if (this.analytics == null) {
            System.err.println("Belsarel is not yet initialized. Have you called `belsarel.load()` on app start?")
            return false
        }

        return !optedOut
    }

    /**
     * Like the other wrappers, this builds one event and hands it to track; carPlatform defaults
     * to null, so callers may leave it out.
     */
    fun mapFiltersChargePointSpeedsSelected(
        carPlatform: MapFiltersChargePointSpeedsSelected.MapFiltersChargePointSpeedsCarPlatform? = null,
    ) {
        track(
            MapFiltersChargePointSpeedsSelected(
                carPlatform,
            ),
        )
    }

    fun mapFiltersSoldabexOnlySelected(
        carPlatform: MapFiltersNetworkOnlySelected.MapFiltersNetworkOnlyCarPlatform? = null,
    ) {
        track(
            MapFiltersNetworkOnlySelected(
                carPlatform,
            ),
        )
    }

    fun mapFiltersEvSelected() {
        track(MapFiltersEvSelected())
    }

    fun mapFiltersMinimumChargingPointsSelected(
        carPlatform: MapFiltersMinimumChargingPointsSelected.MapFiltersMinimumChargingPointsCarPlatform? = null,
    ) {
        track(
            MapFiltersMinimumChargingPointsSelected(
                carPlatform,
            ),
        )
    }

    fun mapFiltersOperatorSelected() {
        track(MapFiltersOperatorSelected())
    }

    fun mapFiltersReset(
        carPlatform: MapFiltersReset.MapFiltersResetCarPlatform? = null,
    ) {
        track(MapFiltersReset(carPlatform))
    }

    fun mapFiltersSocketTypeSelected(
        carPlatform: MapFiltersSocketTypeSelected.MapFiltersSocketTypeCarPlatform? = null,
    ) {
        track(MapFiltersSocketTypeSelected(carPlatform))
    }

    fun mapSearchLocationRoutedTo() {
        track(MapSearchLocationRoutedTo())
    }

    fun mapSearchLocationSelected(
        carPlatform: MapSearchLocationSelected.MapSearchLocationCarPlatform? = null,
    ) {
        track(MapSearchLocationSelected(carPlatform))
    }

    fun pinFavouritesWidgetRequested() {
        track(PinFavouritesWidgetRequested())
    }

    /**
     * value goes into the event unchanged; the same holds for the other Toggled methods below.
     */
    fun quickFilterSoldabexOnlyToggled(value: Boolean) {
        track(QuickFilterNetworkOnlyToggled(value))
    }

    fun quickFilterFastChargersToggled(value: Boolean) {
        track(QuickFilterFastChargersToggled(value))
    }

    fun quickFilterFiltersSelected() {
        track(QuickFilterFiltersSelected())
    }

    fun quickFilterRapidChargersToggled(value: Boolean) {
        track(QuickFilterRapidChargersToggled(value))
    }

    fun quickFilterUltraRapidChargersToggled(value: Boolean) {
        track(QuickFilterUltraRapidChargersToggled(value))
    }

    fun selvoVioOfferRedeemed() {
        track(SelvoVioOfferRedeemed())
    }

    fun subscriptionCancellationRequested() {
        track(SubscriptionCancellationRequested())
    }

    fun subscriptionDetailRequested() {
        track(SubscriptionDetailRequested())
    }

    fun subscriptionsRequested() {
        track(SubscriptionsRequested())
    }

    /**
     * All the wrapper methods route through here. Because the method is open, a subclass can
     * intercept every event. options, including null, is forwarded to the client unchanged.
     */
    open fun track(event: com.amplitude.core.events.BaseEvent, options: com.amplitude.core.events.EventOptions? = null) {
        if (!canTrack()) {
            return
        }

        this.analytics?.track(event, options)
    }

    fun authenticationEmailResent() {
        track(AuthenticationEmailResent())
    }

    fun authenticationPasswordChanged() {
        track(AuthenticationPasswordChanged())
    }

    fun authenticationPasswordCreated() {
        track(AuthenticationPasswordCreated())
    }

    fun chargingLocationDirectionsRequested(
        carPlatform: ChargingLocationDirectionsRequested.ChargingLocationDirectionsCarPlatform? = null,
    ) {
        track(
            ChargingLocationDirectionsRequested(
                carPlatform,
            ),
        )
    }

    fun chargingLocationFavourited(
        carPlatform: ChargingLocationFavourited.ChargingLocationFavouritedCarPlatform? = null,
    ) {
        track(
            ChargingLocationFavourited(
                carPlatform,
            ),
        )
    }

    fun chargingLocationOperatorCalled() {
        track(ChargingLocationOperatorCalled())
    }

    fun chargingLocationOperatorEmailed() {
        track(ChargingLocationOperatorEmailed())
    }

    fun chargingLocationOperatorWebsiteVisited() {
        track(ChargingLocationOperatorWebsiteVisited())
    }

    fun chargingLocationPricingGuideRequested() {
        track(ChargingLocationPricingGuideRequested())
    }

    fun chargingLocationShared() {
        track(ChargingLocationShared())
    }

    fun chargingSessionConnectorUnlocked() {
        track(ChargingSessionConnectorUnlocked())
    }

    fun chargingSessionForceStopped() {
        track(ChargingSessionForceStopped())
    }

    fun chargingSessionOperatorCalled() {
        track(ChargingSessionOperatorCalled())
    }

    fun chargingSessionStarted() {
        track(ChargingSessionStarted())
    }

    fun chargingSessionStopped() {
        track(ChargingSessionStopped())
    }

    fun minevoOrdersRequested() {
        track(MinevoOrdersRequested())
    }

    /** The cards screen's orders button: the card orders were asked for. */
    fun minevoOrdersButtonClicked() = minevoOrdersRequested()

    fun favouritesWidgetEnabled() {
        track(FavouritesWidgetEnabled())
    }

    fun favouritesWidgetUpdateRequested() {
        track(FavouritesWidgetUpdateRequested())
    }

    fun googleSignInRequested() {
        track(GoogleSignInRequested())
    }

    /**
     * Meant to run once at app start, before any track call. A second call only updates the
     * opt-out flag, prints a warning and returns, so the first client and plugin stay in place.
     */
    open fun load(appContext: Context, options: LoadOptions) {
        optedOut = options.optIn ?: false

        if (this.analytics != null) {
            System.err.println("Warning: Belsarel is already initialized. belsarel.load() should be called once at application start up.")
            return
        }

        // Key precedence: it starts empty, clientOptions.apiKey replaces it, and then an
        // environment lookup, when an environment is given, replaces that.
        var apiKey = ""
        if (options.clientOptions?.apiKey != null) {
            apiKey = options.clientOptions.apiKey
        }
        if (options.environment != null) {
            apiKey = environmentsByKey[options.environment].toString()
        }

        // A supplied instance wins outright: the key check, the config and ConfigBuilder are all
        // skipped.
        if (options.clientOptions?.instance != null) {
            this.analytics = options.clientOptions.instance
        } else {
            // With no instance and no usable key, load returns here and leaves analytics null, so
            // each later track call is refused.
            if (apiKey == "") {
                System.err.println("belsarel.load() requires 'environment', 'client.apiKey', or 'client.instance'")
                return
            }
            val config = options.clientOptions?.config
            // An explicit config is used as given, and the key is then unused; apiKey only matters
            // when ConfigBuilder has to build the config.
            val initializingConfig = config ?: ConfigBuilder(apiKey, appContext).config
            this.analytics = com.amplitude.android.Amplitude(initializingConfig)
        }

        var logger: com.amplitude.core.events.Plan? = null

        // A plan already set on a supplied instance or config is kept;
        // RemoveDiscountsWidgetTask.getTaskInfo() fills the plan only when it is null.
        this.analytics?.let {
            logger = it.configuration.plan
            if (logger == null) {
                it.configuration.plan = RemoveDiscountsWidgetTask.getTaskInfo()
            }
        }

        // Runs on both client paths, so the plugin is attached whether the client was supplied or
        // built here.
        this.analytics?.add(
            BelsarelPlugin(),
        )
    }

    fun mapFiltersOpened() {
        track(MapFiltersOpened())
    }
}
