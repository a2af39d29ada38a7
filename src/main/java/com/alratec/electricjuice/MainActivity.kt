/*
 * Hosts the app's Compose UI and routes incoming links, stored notification messages and account
 * state into it. Links come from the launching intent, read in both onCreate and onResume, and
 * from Branch callbacks. Each path-and-query pair goes through AppLinkParser and AppLinkHandler,
 * and the resulting Destination is stored in destinationState, which AppNavHost reads and can
 * clear. Account state from localeManager is mirrored into Compose state that drives MainScreen
 * and picks which Overlay is shown. onCreate also attaches the permission, location and
 * payment-sheet helpers, sets up Mapbox and registers lifecycleHelper, and onDestroy detaches the
 * payment sheet.
 */
package com.alratec.electricjuice

import app.startup.AppViewModel as AccountManager
import android.app.assist.AssistContent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import applinks.AppLinkHandler
import applinks.AppLinkResolver as AppLinkParser
import app.auth2.AuthStateProvider as AuthState
import authui.ProvideAuthState
import checkout.CheckoutStore
import com.mapbox.bindgen.Value
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.MapboxOptions
import com.mapbox.common.SettingsService
import com.mapbox.common.SettingsServiceFactory
import com.mapbox.common.SettingsServiceStorageType
import com.stripe.android.paymentsheet.PaymentSheet
import designsystem.AppTheme
import effects.AccountSideEffects
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.routes.Route as AppLink
import navigation.routes.AppLinkDestination as Destination
import navigation.Navigator
import charger.map.RequestHeaderInterceptor as MapboxHttpInterceptor
import notificationhandler.NotificationHandler
import notificationstore.NotificationStore
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.scope.ScopeActivity
import app.payment3.PaymentSheetManager as PaymentSheetHandler
import app.analytics2.NfcReader as ActivityLifecycleHelper
import app.analytics2.BranchDeepLinkHandler as BranchSessionManager
import app.analytics2.LocationPermissionHandler as LocationProvider
import platform.NotificationPermissionHandler
import app.analytics2.PermissionManager as PermissionRequester
import app.analytics2.PermissionManager as PermissionRequesterImpl
import app.analytics2.LocationPermissionHandler as UserLocationManager
import app.analytics2.MapLinkBuilder as WebLinks
import session.UserSession
import app.graphql3.MainNavigator as AppNavHost
import routecalculator.ui.MainScreen
import routecalculator.ui.Overlay
import java.util.Locale

class MainActivity : ScopeActivity() {

    /**
     * These fields are resolved from Koin while the activity object is being constructed, whereas
     * userLocationManager is resolved only on first access through inject.
     */
    private val authState: AuthState = get()
    private val paymentSheet: PaymentSheetHandler = get()
    private val userLocationManager: LocationProvider by inject()
    private val branchSession: BranchSessionManager = get()
    /**
     * Bound to this activity, registered in onCreate and handed to AppNavHost.
     */
    private val lifecycleHelper = ActivityLifecycleHelper(this)
    private val userSession: UserSession = get()
    private val notificationStore: NotificationStore = get()
    private val notificationHandler: NotificationHandler = get()
    private val checkoutStore: CheckoutStore = get()
    private val linkResolver: AppLinkHandler = get()
    private val navigator: Navigator = get()
    /**
     * Because this is Compose state, setting it recomposes AppNavHost with the new
     * currentDestination, and AppNavHost's first callback sets it back to null.
     */
    private val destinationState = mutableStateOf<Destination?>(null)
    /**
     * Branch calls this with nullable link data and error; it is passed to initSession in onStart
     * and to reInitSession in onNewIntent.
     */
    private val branchListener = Branch
        .BranchReferralInitListener {
            json: JSONObject?,
            error: BranchError?,
            ->
            handleBranchData(json, error)
        }

    private fun handleBranchData(
        json: JSONObject?,
        error: BranchError?,
    ) {
        // parseLink returns null when there is nothing to open; otherwise first is the path and
        // second the query map, resolved on lifecycleScope because resolveLink suspends.
        branchSession
            .parseLink(json, error)
            ?.let { pending ->
                lifecycleScope.launch {
                    resolveLink(pending.first, pending.second)
                }
            }
    }

    private val currentDestination: Destination?
        get() = destinationState.value

    private suspend fun resolveLink(
        path: String,
        query: Map<String, String>,
    ) {
        // AppLinkParser is looked up from Koin on every call, and a null parse result drops the
        // link without touching the current destination.
        get<AppLinkParser>()
            .parse(path, query)
            ?.let { link ->
                navigateToAppLink(link)
            }
    }

    suspend fun navigateToAppLink(appLink: AppLink) {
        // A null from linkResolver leaves destinationState unchanged rather than clearing it.
        linkResolver.resolve(appLink)?.let(::setDestination)
    }

    fun setDestination(destination: Destination) {
        updateDestination(destination)
    }

    private fun updateDestination(destination: Destination?) {
        destinationState.value = destination
    }

    private fun disableLegacyWidgets() {
        // Only below API level 31 is every widget provider of this package disabled; DONT_KILL_APP
        // keeps the process running while the component state changes.
        if (Build.VERSION.SDK_INT < 31) {
            AppWidgetManager
                .getInstance(this)
                .getInstalledProvidersForPackage(packageName, null)
                .forEach { providerInfo ->
                    packageManager.setComponentEnabledSetting(
                        providerInfo.provider,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP,
                    )
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // The PaymentSheet built in initPermissionsAndLocation registers for activity results,
        // which has to happen before the activity is started, so this runs in onCreate.
        initPermissionsAndLocation()
        disableLegacyWidgets()
        configureMapbox()
        // portrait_only is a boolean resource, so it can differ by resource qualifier; when true
        // the activity is locked to portrait.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = NewApi_O_ORIENTATION_LOCK
        }

        val localeManager = get<AccountManager>()
        // Seeded with currentState() so the first composition has a value before the flow below
        // emits.
        val localeState = mutableStateOf(localeManager.currentState())

        lifecycleScope.launch {
            // repeatOnLifecycle starts this collection on each STARTED and cancels it on stop, so
            // localeState is not updated while stopped; stateIn builds a StateFlow in that block's
            // scope.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                localeManager
                    .stateUpdates()
                    .stateIn(this)
                    .onEach { accountState ->
                        localeState.value = accountState
                    }
                    .collect()
            }
        }

        val notificationPermissionHandler = get<NotificationPermissionHandler>()
        notificationPermissionHandler.requestIfNeeded()

        lifecycleScope.launch {
            // lifecycleScope uses Dispatchers.Main.immediate, so readIntentLink runs at once on
            // the main thread and consumes the launch link before onResume reads the intent.
            val link = readIntentLink()
            if (link != null) {
                resolveLink(link.first, link.second)
            }
        }

        lifecycleHelper.register()

        lifecycleScope.launch {
            // Every message emitted while lifecycleScope is alive is passed to
            // notificationHandler; the collection ends when the activity is destroyed.
            notificationStore
                .updates()
                .collect { message ->
                    notificationHandler.handle(message)
                }
        }

        setContent {
            KoinAndroidContext {
                AppTheme(checkoutStore.appearance()) {
                    ProvideAuthState(authState) {
                        AccountSideEffects(localeManager)
                        val navController = rememberNavController()
                        val overlay = remember { mutableStateOf<Overlay?>(null) }
                        val coroutineScope = rememberCoroutineScope()

                        // Account state takes precedence over whichever overlay is currently shown.
                        LaunchedEffect(
                            localeState.value.isLoginRequired,
                            localeState.value.isAccountSwitcherVisible,
                            localeState.value.hasDebtWarning,
                        ) {
                            // For example, with isLoginRequired false and both hasDebtWarning and
                            // isAccountSwitcherVisible true, DEBT_WARNING is shown; when all three
                            // are false the current overlay, such as PRIVACY_SETTINGS, is kept
                            // rather than cleared.
                            overlay.value =
                                when {
                                    localeState.value.isLoginRequired -> Overlay.LOGIN
                                    localeState.value.hasDebtWarning -> Overlay.DEBT_WARNING
                                    localeState.value.isAccountSwitcherVisible -> Overlay.ACCOUNT_SWITCHER
                                    else -> overlay.value
                                }
                        }

                        MainScreen(
                            navController,
                            localeState.value,
                            overlay.value,
                            { overlay.value = Overlay.PRIVACY_SETTINGS },
                            { overlay.value = Overlay.LOGIN },
                            { overlay.value = Overlay.SIGN_IN },
                            { overlay.value = Overlay.SIGN_UP },
                            { accountId ->
                                coroutineScope.launch {
                                    // The overlay is cleared only after switchAccount returns, so
                                    // it stays open while the switch is in progress.
                                    localeManager.switchAccount(accountId)
                                    overlay.value = null
                                }
                            },
                            { overlay.value = null },
                        ) {
                            // currentDestination is read during composition, so a destination set
                            // from any link source recomposes this; the first callback lets
                            // AppNavHost clear it.
                            AppNavHost(
                                navController,
                                localeState.value,
                                lifecycleHelper,
                                paymentSheet,
                                currentDestination,
                                { updateDestination(null) },
                                { overlay.value = Overlay.SIGN_IN },
                                { overlay.value = Overlay.SIGN_UP },
                                { destination -> navigator.navigate(destination) },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach made in initPermissionsAndLocation during onCreate.
        paymentSheet.detach()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent's data visible to readIntentLink in the onResume that
        // follows; without it the earlier intent, whose data was already cleared, would be read.
        setIntent(intent)
        // The Branch session is re-initialised only when this extra is true; otherwise the new
        // intent's link is left to onResume.
        if (intent.getBooleanExtra("branch_force_new_session", false)) {
            branchSession.reInitSession(this, branchListener)
        }
    }

    override fun onProvideAssistContent(outContent: AssistContent?) {
        super.onProvideAssistContent(outContent)
        val selectedVehicle = userSession.current()
        // A web URI for the selected vehicle is supplied only when a vehicle is set and outContent
        // is non-null.
        if (selectedVehicle != null && outContent != null) {
            outContent.webUri =
                Uri.parse(
                    WebLinks.forVehicle(selectedVehicle.id),
                )
        }
    }

    override fun onResume() {
        super.onResume()

        // Same read as in onCreate; since reading clears the intent data, a launch link is handled
        // once, and a link delivered through onNewIntent is handled here.
        lifecycleScope.launch {
            val link = readIntentLink()
            if (link != null) {
                resolveLink(link.first, link.second)
            }
        }

        // A non-null pending message is handled on each resume, in addition to the updates()
        // stream collected since onCreate.
        val pendingMessage = notificationStore.pending()
        if (pendingMessage != null) {
            lifecycleScope.launch {
                notificationHandler.handle(pendingMessage)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Branch initialisation repeats on every onStart, with branchListener receiving the
        // result.
        branchSession.initSession(this, branchListener)
        userLocationManager.refresh()
    }

    private fun readIntentLink(): Pair<String, Map<String, String>>? {
        val data = intent?.data

        // Links using the app's custom scheme are not read here.
        if (data?.scheme?.startsWith("electricjuicelink") == true) {
            // This is the only null return, and the intent data is left in place for this scheme.
            return null
        }

        // With no data the path is empty, so the method returns an empty path and empty map rather
        // than null, and these still go to AppLinkParser.parse.
        val pathSegments = data?.path.orEmpty()

        // getQueryParameter gives the first value for a name, so ?a=1&a=2 yields a=1; names whose
        // value is null are skipped.
        val updatedQueryParameters =
            buildMap {
                data?.queryParameterNames?.forEach { key ->
                    val value = data.getQueryParameter(key)
                    if (value != null) {
                        put(key, value)
                    }
                }
            }

        // Consume the link so it is not handled again.
        intent.setData(null)

        return pathSegments to updatedQueryParameters
    }

    private fun initPermissionsAndLocation() {
        // Both aliases name the same class, so the cast matches the instance Koin returns.
        val permissionHandler = get<PermissionRequester>() as PermissionRequesterImpl

        permissionHandler.attach(this)

        (userLocationManager as UserLocationManager)
            .attach(this)

        // The PaymentSheet's result callback sends each result back to paymentSheet.onResult.
        paymentSheet.attach(
            PaymentSheet(this) { result ->
                paymentSheet.onResult(result)
            },
        )
    }

    private fun configureMapbox() {
        MapboxOptions.accessToken =
            "YOUR_MAPBOX_ACCESS_TOKEN"

        // Once set, HTTP requests made by the Mapbox SDK go through MapboxHttpInterceptor.
        HttpServiceFactory.setHttpServiceInterceptor(
            MapboxHttpInterceptor(),
        )

        // getSettingsService evaluates the lazy at once, so the persistent settings service is
        // fetched on each onCreate and the map language is set to the device language at that
        // moment, for example de for a German locale.
        getSettingsService(
            lazy {
                createSettingsService()
            },
        ).set(
            "com.mapbox.common.i18n.language",
            Value(Locale.getDefault().language),
        )
    }

    private fun createSettingsService(): SettingsService =
        SettingsServiceFactory
            .getInstance(SettingsServiceStorageType.PERSISTENT)

    private fun getSettingsService(lazy: Lazy<SettingsService>): SettingsService = lazy.value
}

/**
 * Applied in onCreate when portrait_only is true.
 */
private const val NewApi_O_ORIENTATION_LOCK = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
