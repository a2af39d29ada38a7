/*
 * Short extension forwards that let MainActivity reach account state, app-link resolution, Branch
 * sessions, NFC, permissions, map links and the payment sheet. Each calls one member under another
 * name, except resolve, which also turns the handled link into a navigator destination.
 */
package com.alratec.electricjuice

import app.analytics2.BranchDeepLinkHandler
import app.analytics2.LocationPermissionHandler
import app.analytics2.MapLinkBuilder
import app.analytics2.NfcReader
import app.analytics2.PermissionManager
import app.payment3.PaymentSheetManager
import app.startup.AppViewModel
import applinks.AppLinkHandler
import applinks.AppLinkResolver
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.flow.Flow
import navigation.Navigator
import navigation.routes.AppLinkDestination
import navigation.routes.Route
import org.json.JSONObject
import org.koin.core.context.GlobalContext

// MainActivity's names for the members of the classes it is pointed at.

// The account state (AppViewModel).
internal fun AppViewModel.currentState(): AppViewModel.ViewState = currentState

/**
 * A stream of account states, unlike currentState's single snapshot.
 */
internal fun AppViewModel.stateUpdates(): Flow<AppViewModel.ViewState> = stateFlow

/**
 * Suspends for as long as selectAccount does.
 */
internal suspend fun AppViewModel.switchAccount(accountId: String) = selectAccount(accountId)

internal val AppViewModel.ViewState.isLoginRequired: Boolean get() = requiresLogin

internal val AppViewModel.ViewState.isAccountSwitcherVisible: Boolean get() = requiresActiveAccountSelection

internal val AppViewModel.ViewState.hasDebtWarning: Boolean get() = requiresDebtWarning

// App links: the path and query to a route, the route to the destination the navigator opens.
internal fun AppLinkResolver.parse(path: String, query: Map<String, String>): Route? = resolve(path, query)

/**
 * A null from handleAppLink gives null; otherwise the Navigator is fetched from Koin's global
 * context on every call, so Koin must be started before any link is resolved.
 */
internal suspend fun AppLinkHandler.resolve(route: Route): AppLinkDestination? =
    handleAppLink(route)?.let(GlobalContext.get().get<Navigator>()::destinationOf)

// The Branch session.
internal fun BranchDeepLinkHandler.parseLink(json: JSONObject?, error: BranchError?) = parseDeepLink(json, error)

internal fun BranchDeepLinkHandler.reInitSession(activity: MainActivity, listener: Branch.BranchReferralInitListener) =
    reinitSession(activity, listener)

// The activity's helpers.
internal fun NfcReader.register() = initNfc()

internal fun LocationPermissionHandler.attach(activity: MainActivity) = attachActivity(activity)

internal fun LocationPermissionHandler.refresh() = reset()

internal fun PermissionManager.attach(activity: MainActivity) = attachActivity(activity)

internal fun MapLinkBuilder.forVehicle(id: String) = buildMapUrl(id)

// The payment sheet.
internal fun PaymentSheetManager.attach(sheet: PaymentSheet) {
    // Attaching only assigns the property; detaching goes through clearResultCallback instead.
    paymentSheet = sheet
}

internal fun PaymentSheetManager.detach() = clearResultCallback()

/**
 * Hands each sheet result to the manager unchanged.
 */
internal fun PaymentSheetManager.onResult(result: PaymentSheetResult) = onPaymentSheetResult(result)
