package com.alratec.electricjuice.carshared.screen.login.embedded

import androidx.car.app.model.Action
import androidx.car.app.model.signin.SignInTemplate
import app.plunge.data.PlungePricingStream
import auth.signin.WebClientIdProvider
import app.model.Country
import carscreens.NavigationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.Result
import result.Results
import screenstate.ErrorViewState
import screenstate.ScreenState

/*
 * The calls the car's embedded Google sign-in makes in other forms than their declarations (those it shares with
 * the e-mail sign-in stand in app/signin/car/EmailSignInJoins.kt).
 */

internal fun SignInTemplate.Builder.d(headerAction: Action): SignInTemplate.Builder = setHeaderAction(headerAction)

internal fun SignInTemplate.Builder.a(action: Action): SignInTemplate.Builder = addAction(action)

/** Back to the session's first screen. */
internal fun NavigationController.trackScreen() = clear()

/** Back to the screen of key (the menu, once the sign-in has answered). */
internal fun NavigationController.trackEvent(key: String) = popTo(key)

internal val ScreenState.ErrorState.detail: ErrorViewState get() = viewState

/** The countries as results: each list a success, a failed fetch a failure. */
internal fun PlungePricingStream.getFlow(): Flow<Result<List<Country>>> =
    flow.map<List<Country>, Result<List<Country>>> { Results.success(it) }
        .catch { emit(Results.failure(it as? Exception ?: Exception(it))) }

internal fun WebClientIdProvider.getClientId(): String = clientId
