/*
 * Shows a car-screen sign-in page whose texts come from EmbeddedLoginViewModel's state flow.
 * onCreate collects that flow in the lifecycle scope. Each new state is copied into the screen's
 * fields by updateState, which then calls invalidate so the host asks onGetTemplate again. While
 * the state counts as loading, onGetTemplate returns a loading message template. Otherwise it
 * builds a sign-in template from a Google provider action and a QR action, both clickable only
 * while parked. The Google action hands off to the view model, which reports the outcome through
 * callbacks that show a toast.
 */
package com.alratec.electricjuice.carshared.screen.login.embedded

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.ForegroundCarColorSpan
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.car.app.model.signin.ProviderSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import base.BaseScreen
import icons.build
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources2.Drawables
import app.resources2.ResourceIds
import state.LoadingChecker
import screenstate.ScreenState
import app.signin.car.c
import app.signin.car.e
import app.signin.car.g
import app.signin.car.logEvent

internal class EmbeddedLoginScreen(carContext: CarContext) : BaseScreen(carContext) {
    /**
     * Resolved once from the screen's scope at construction, so the init block below can bind it
     * before any lifecycle callback runs.
     */
    private val viewModel: EmbeddedLoginViewModel = scope.get(EmbeddedLoginViewModel::class, null, null)
    /**
     * Every text starts as a single space until the first state arrives; updateState replaces them
     * all together.
     */
    private var titleText: String = " "
    private var googleSignInText: String = " "
    private var qrSignInText: String = " "
    private var passwordSignInText: String = " "
    private var instructionsText: String = " "
    private var tosText: String = " "
    private var headerTitle: String? = null
    /**
     * Starts true so any template drawn before the first state is collected is the loading one.
     */
    private var showMessage: Boolean = true

    init {
        bindViewModel(viewModel)
    }

    override fun onGetTemplate(): Template {
        // While loading, only an empty message template with a spinner is shown
        if (showMessage) {
            return createMessageTemplate()
        }

        // The Google action is wrapped as the provider sign-in method. The remaining fields are
        // read at this moment, so a state change shows only after invalidate triggers another
        // call.
        val builder = SignInTemplate.Builder(
            ProviderSignInMethod(
                createGoogleSignInAction()
            )
        )
            .d(Action.BACK)
            .g(titleText)
            .e(instructionsText)
            .c(tosText)
            .a(createQrSignInAction())

        return builder.build()
    }

    /**
     * Black title text on a white background with a black-tinted Google icon. The span is
     * inclusive at both ends and covers the whole title.
     */
    private fun createGoogleSignInAction(): Action = Action.Builder()
        .setTitle(
            SpannableStringBuilder()
                .append(
                    googleSignInText,
                    ForegroundCarColorSpan.create(
                        CarColor.createCustom(Color.BLACK, Color.BLACK)
                    ),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
        )
        .setBackgroundColor(CarColor.createCustom(Color.WHITE, Color.WHITE))
        .setIcon(
            build(
                carContext,
                Drawables.ic_google,
                CarColor.createCustom(Color.BLACK, Color.BLACK),
                true
            )
        )
        .setOnClickListener(
            ParkedOnlyOnClickListener.create {
                // ParkedOnlyOnClickListener lets the host run this handler only while the car is
                // parked.
                onGoogleSignInClicked()
            }
        )
        .build()

    /**
     * Uses a single-space message with loading turned on, so no readable text appears beside the
     * spinner.
     */
    private fun createMessageTemplate() =
        MessageTemplate.Builder(" ")
            .setLoading(true)
            .setHeader(Header.Builder().c(Action.BACK).build())
            .build()

    private fun createQrSignInAction(): Action =
        Action.Builder()
            .setTitle(qrSignInText)
            .setOnClickListener(
                ParkedOnlyOnClickListener.create {
                    onQrSignInClicked()
                }
            )
            .build()

    private fun onGoogleSignInClicked() {
        // Passes method references so the view model can report the sign-in outcome back into this
        // screen after the activity it starts finishes.
        viewModel.startGoogleSignIn(carContext, ::onSignInSuccess, ::onSignInError)
    }

    /**
     * Shows a long toast with the localized success text, then records an analytics event.
     */
    private fun onSignInSuccess() {
        CarToast.makeText(
            carContext,
            carContext.getString(ResourceIds.sign_in_success),
            CarToast.LENGTH_LONG
        ).show()
        analytics.trackEvent("SOLDABEX_MENU")
    }

    /**
     * Shows a long toast with the localized error text, then records the same analytics event as
     * the success path.
     */
    private fun onSignInError() {
        CarToast.makeText(
            carContext,
            carContext.getString(ResourceIds.sign_in_error),
            CarToast.LENGTH_LONG
        ).show()
        analytics.trackEvent("SOLDABEX_MENU")
    }

    /**
     * Only records analytics here; no sign-in activity is started from this handler.
     */
    private fun onQrSignInClicked() {
        analytics.trackScreen()
        analytics.logEvent("SOLDABEX_LOG_IN_QR_EMBEDDED")
    }

    /**
     * The loading flag comes from LoadingChecker applied to the screen state. Every text field is
     * overwritten from the new state, then invalidate requests a fresh onGetTemplate.
     */
    private fun updateState(viewState: EmbeddedLoginViewModel.ViewState) {
        showMessage = LoadingChecker.isLoading(viewState.screenState)
        titleText = viewState.title
        googleSignInText = viewState.googleSignInText
        instructionsText = viewState.instructionsText
        tosText = viewState.tosText
        passwordSignInText = viewState.passwordSignInText
        qrSignInText = viewState.qrSignInText
        // Stays null unless the screen state is an ErrorState whose detail is present.
        headerTitle = (viewState.screenState as? ScreenState.ErrorState)?.detail?.title
        invalidate()
    }

    override fun onCreate() {
        super.onCreate()

        // Collection runs in lifecycleScope, so it is cancelled when the screen is destroyed. Each
        // emission goes through updateState.
        viewModel
            .stateFlow
            .onEach { viewState ->
                updateState(viewState)
            }
            .launchIn(lifecycleScope)
    }
}
