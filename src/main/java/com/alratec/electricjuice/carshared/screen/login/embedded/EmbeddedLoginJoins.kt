package com.alratec.electricjuice.carshared.screen.login.embedded

import androidx.car.app.model.Action
import androidx.car.app.model.Header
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
 * The calls the car's embedded Google sign-in makes in other forms than their declarations.
 */

internal fun Header.Builder.c(action: Action): Header.Builder = setStartHeaderAction(action)

internal fun SignInTemplate.Builder.d(headerAction: Action): SignInTemplate.Builder = setHeaderAction(headerAction)

internal fun SignInTemplate.Builder.g(title: CharSequence): SignInTemplate.Builder = setTitle(title)

internal fun SignInTemplate.Builder.e(instructions: CharSequence): SignInTemplate.Builder = setInstructions(instructions)

internal fun SignInTemplate.Builder.c(additionalText: CharSequence): SignInTemplate.Builder = setAdditionalText(additionalText)

internal fun SignInTemplate.Builder.a(action: Action): SignInTemplate.Builder = addAction(action)

/** Back to the session's first screen. */
internal fun NavigationController.trackScreen() = clear()

/** Opens the screen of key. */
internal fun NavigationController.logEvent(key: String) = navigate(key)

/** Back to the screen of key (the menu, once the sign-in has answered). */
internal fun NavigationController.trackEvent(key: String) = popTo(key)

internal val ScreenState.ErrorState.detail: ErrorViewState get() = viewState

/** The countries as results: each list a success, a failed fetch a failure. */
internal fun PlungePricingStream.getFlow(): Flow<Result<List<Country>>> =
    flow.map<List<Country>, Result<List<Country>>> { Results.success(it) }
        .catch { emit(Results.failure(it as? Exception ?: Exception(it))) }

internal fun WebClientIdProvider.getClientId(): String = clientId
