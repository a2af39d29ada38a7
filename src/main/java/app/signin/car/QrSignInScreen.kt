/*
 * Shows a car sign-in template with a QR code built from the view model's auth URI, plus actions
 * that lead to the e-mail or Google sign-in routes. observeViewModel collects AuthStateViewModel
 * states, and applyState copies them into fields and calls invalidate so onGetTemplate rebuilds
 * from them. An authenticated state clears the navigator. Both actions clear the navigator before
 * navigating.
 */
package app.signin.car

import android.net.Uri
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.car.app.model.signin.QRCodeSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import app.resources2.Drawables
import carscreen.BaseScreen
import app.ui.createCarIcon as buildIcon
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.get
import screenstate.ScreenState
import screenstate.isLoading

class QrSignInScreen(carContext: CarContext) : BaseScreen(carContext) {
    private val viewModel: AuthStateViewModel = get()
    private var loading = true

    /**
     * These are set only by applyState. onGetTemplate reads them only when loading is false, which
     * first happens in that same call, so they are assigned before use.
     */
    private lateinit var logInTitle: String
    private lateinit var logInDescription: String
    private var tosText: String = " "
    private var qrCodeText: String = " "
    private var actionLabel: String = " "
    private var qrUri: String = ""
    private var signInTitle: String? = null

    init {
        bindViewModel(viewModel)
    }

    override fun onGetTemplate(): Template {
        // The QR method is rebuilt on every pass, loading or not, from the last stored URI.
        val signInMethod = QRCodeSignInMethod(Uri.parse(qrUri))
        val builder = SignInTemplate.Builder(signInMethod)
            .setHeaderAction(Action.BACK)
        // While loading, only the QR method, the back header and any error title go into the
        // template.
        if (loading) {
            builder.setLoading(true)
        } else {
            builder
                .setTitle(logInTitle)
                .setInstructions(logInDescription)
                .setAdditionalText(tosText)
                .addAction(buildPasswordAction())
                .addAction(buildHelpAction())
        }
        // Applied last, so an error title replaces the terms text and also shows while loading.
        signInTitle?.let {
            builder.setAdditionalText(it)
        }
        return builder.build()
    }

    private fun buildHelpAction(): Action {
        return Action.Builder()
            .setTitle(actionLabel)
            .setIcon(buildIcon(carContext, Drawables.googleLogo))
            .setOnClickListener(ParkedOnlyOnClickListener.create(::onGoogleLogin))
            .build()
    }

    /** The e-mail and password sign-in, under the QR screen's e-mail label. */
    private fun buildPasswordAction(): Action {
        return Action.Builder()
            .setTitle(qrCodeText)
            .setOnClickListener(ParkedOnlyOnClickListener.create(::onPasswordLogin))
            .build()
    }

    private fun onPasswordLogin() {
        // The navigator is cleared, then the e-mail route is opened. The click acts only while the
        // car is parked.
        navigator.clear()
        navigator.navigate(LOG_IN_EMAIL_EMBEDDED)
    }

    private fun onGoogleLogin() {
        navigator.clear()
        navigator.navigate(LOG_IN_GOOGLE_EMBEDDED)
    }

    private fun applyState(viewData: AuthStateViewModel.ViewState) {
        // An authenticated state clears the navigator and redraws, and the rest of the state is
        // still copied below.
        if (viewData.isUserAuthed) {
            navigator.clear()
            invalidate()
        }
        loading = viewData.screenState.isLoading()
        logInTitle = viewData.title
        logInDescription = viewData.description
        tosText = viewData.tosText
        qrCodeText = viewData.passwordSignInText
        actionLabel = viewData.googleSignInText
        qrUri = viewData.authUri
        signInTitle = when (val screenState = viewData.screenState) {
            is ScreenState.ErrorState -> screenState.viewState.title
            else -> null
        }
        invalidate()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.stateFlow
            .onEach(::applyState)
            .launchIn(lifecycleScope)
    }

    companion object {
        private const val LOG_IN_GOOGLE_EMBEDDED = "SOLDABEX_LOG_IN_GOOGLE_EMBEDDED"
        private const val LOG_IN_EMAIL_EMBEDDED = "SOLDABEX_LOG_IN_EMAIL_EMBEDDED"
    }
}
