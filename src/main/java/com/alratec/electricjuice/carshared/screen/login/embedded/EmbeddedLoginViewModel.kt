/*
 * Holds the sign-in screen's texts and starts the Google sign-in hand-off. onCreate publishes an
 * initial state with screen state Idle and every string formatted from I18n keys.
 * startGoogleSignIn wraps two lambdas in a binder callback, puts it in the intent extras and
 * starts GoogleSignInActivity as a new task. When that callback is invoked, success goes to one
 * lambda, while both error and failure go to the other.
 */
package com.alratec.electricjuice.carshared.screen.login.embedded

import android.content.Intent
import android.os.Bundle
import androidx.car.app.CarContext
import base.BaseViewModel
import app.util.DispatcherProvider
import app.analytics2.StringFormatter
import i18n.I18n
import screenstate.ScreenState
import app.models.BaseStateViewModel

internal class EmbeddedLoginViewModel(
    dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter,
) : BaseViewModel<EmbeddedLoginViewModel.ViewState>(dispatcherProvider) {
    /**
     * An immutable snapshot that the screen copies field by field. Only screenState decides
     * between the loading and sign-in layouts.
     */
    data class ViewState(
        val screenState: ScreenState,
        val title: String,
        val googleSignInText: String,
        val qrSignInText: String,
        val passwordSignInText: String,
        val instructionsText: String,
        val tosText: String,
    ) : BaseStateViewModel.ViewState

    override fun onCreate() {
        super.onCreate()
        // Replaces the current state with initialState when the view model is created.
        updateState { initialState }
    }

    override fun createInitialState(): ViewState {
        // Every text is formatted once here. The terms text is a format string filled with the
        // localized terms-of-use and privacy-policy names, in that order.
        return ViewState(
            screenState = ScreenState.Idle,
            title = electroResources.format(I18n.CarLogInTitle),
            googleSignInText = electroResources.format(I18n.LoginGoogleButtonText),
            qrSignInText = electroResources.format(I18n.CarLogInQrLabel),
            passwordSignInText = electroResources.format(I18n.CarLogInEmailLabel),
            instructionsText = electroResources.format(I18n.LoginSubtitle),
            tosText = electroResources.format(
                I18n.CommonTsAndCsText,
                electroResources.format(I18n.TermsOfUse),
                electroResources.format(I18n.PrivacyPolicy)
            ),
        )
    }

    fun startGoogleSignIn(carContext: CarContext, success: () -> Unit, error: () -> Unit) {
        // The callback is stored as a binder under the key "binder", so it can travel to the
        // started activity inside its extras.
        val initiateOTLFetchBundle = Bundle().apply {
            putBinder(
                "binder", SignInCallback(
                    successCallback = success,
                    errorCallback = error,
                )
            )
        }
        // FLAG_ACTIVITY_NEW_TASK is required because a CarContext is not an Activity context, and
        // starting an activity from a non-Activity context needs a new task.
        val intent = Intent().setClass(carContext, GoogleSignInActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtras(initiateOTLFetchBundle)
        carContext.startActivity(intent)
    }

    /**
     * Adapts the two lambdas to GoogleSignInActivity.SignInCompleteCallback.
     */
    private class SignInCallback(
        private val successCallback: () -> Unit,
        private val errorCallback: () -> Unit,
    ) : GoogleSignInActivity.SignInCompleteCallback() {
        override fun onSuccess() {
            successCallback()
        }

        override fun onError() {
            errorCallback()
        }

        /**
         * Failure is routed to onError, so the caller sees only two outcomes: success and error.
         */
        override fun onFailure() = onError()
    }
}
