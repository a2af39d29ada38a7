/*
 * Runs a two-step car sign-in: the driver types an e-mail, then a password, and the pair goes to
 * PasswordLoginViewModel.login. View-model states arrive through observeViewModel. applyState
 * copies them into the screen's fields and calls invalidate, so onGetTemplate rebuilds the
 * template from those fields. Until a state reports it is no longer loading, only a loading
 * message with a back header shows. Both steps offer the same QR and Google actions, which only
 * reset analytics and log an event.
 */
package app.signin.car

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.InputCallback
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.car.app.model.signin.InputSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import app.resources2.Drawables
import base.BaseScreen
import icons.buildIcon
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.get
import screenstate.ScreenState
import screenstate.isLoading

class EmailSignInScreen(carContext: CarContext) : BaseScreen(carContext) {
    private val viewModel: PasswordLoginViewModel = get()
    /**
     * Moves only from EMAIL to PASSWORD in this class, when an e-mail is submitted, and
     * onGetTemplate picks the template from it.
     */
    private var step = LoginStep.EMAIL
    /**
     * Starts true, so the first template is the loading message. After that it follows the latest
     * state's isLoading.
     */
    private var loading = true
    private var email = ""
    private var password = ""

    /**
     * These display strings hold a single space until applyState copies the first state over them.
     */
    private var title: String = " "
    private var qrSignInText: String = " "
    private var googleSignInText: String = " "
    private var emailText: String = " "
    private var pwdText: String = " "
    private var instructionsText: String = " "
    private var termsText: String = " "
    /**
     * Holds the ErrorState title from the latest state, or null when there is no error. Only the
     * password step shows it.
     */
    private var signInTitle: String? = null

    init {
        addViewModel(viewModel)
    }

    override fun onGetTemplate(): Template {
        // While loading, the step is ignored. The current step's template returns once a state
        // reports it is not loading.
        if (loading) return MessageTemplate.Builder(" ")
            .setLoading(true)
            .setHeader(Header.Builder().c(Action.BACK).build())
            .build()
        return when (step) {
            LoginStep.EMAIL -> buildEmailTemplate()
            LoginStep.PASSWORD -> buildPasswordTemplate()
        }
    }

    private fun buildEmailTemplate(): Template {
        val signInMethod = InputSignInMethod
            .Builder(
                object : InputCallback {
                    // The e-mail and step are set before invalidate, so the rebuild produces the
                    // password template.
                    override fun a(email: String) {
                        super.a(email)
                        this@EmailSignInScreen.email = email
                        step = LoginStep.PASSWORD
                        invalidate()
                    }
                },
            )
            .b(emailText)
            .d(2)
            .build()
        return SignInTemplate
            .Builder(signInMethod)
            .setHeaderAction(Action.BACK)
            .g(title)
            .e(instructionsText)
            .c(termsText)
            .addAction(buildQrAction())
            .addAction(buildHelpAction())
            .build()
    }

    private fun buildHelpAction(): Action {
        return Action.Builder()
            .setTitle(googleSignInText)
            .setIcon(buildIcon(carContext, Drawables.googleLogo))
            .setOnClickListener(ParkedOnlyOnClickListener.create(::onGoogleLogin))
            .build()
    }

    private fun onGoogleLogin() {
        analytics.reset()
        analytics.logEvent(LOG_IN_GOOGLE_EMBEDDED)
    }

    private fun buildPasswordTemplate(): Template {
        val signInMethod = InputSignInMethod
            .Builder(
                object : InputCallback {
                    // Sends the kept e-mail with this password. The lambda passed to login resets
                    // analytics.
                    override fun a(password: String) {
                        super.a(password)
                        this@EmailSignInScreen.password = password
                        viewModel.login(email, password) { analytics.reset() }
                        invalidate()
                    }
                },
            )
            .b(pwdText)
            .c(2)
            .build()
        val builder = SignInTemplate
            .Builder(signInMethod)
            .setHeaderAction(Action.BACK)
            .g(title)
            .e(instructionsText)
            .c(termsText)
            .addAction(buildQrAction())
            .addAction(buildHelpAction())
        // The error title is applied after the terms text, and the e-mail step never applies it.
        signInTitle?.let {
            builder.c(it)
        }
        return builder.build()
    }

    private fun buildQrAction(): Action {
        return Action.Builder()
            .setTitle(qrSignInText)
            .setOnClickListener(ParkedOnlyOnClickListener.create(::onQrLogin))
            .build()
    }

    private fun onQrLogin() {
        analytics.reset()
        analytics.logEvent(LOG_IN_QR_EMBEDDED)
    }

    /**
     * Every field is copied before a single invalidate, so one state leads to one rebuild.
     */
    private fun applyState(state: PasswordLoginViewModel.PasswordLoginViewState) {
        loading = state.screenState.isLoading()
        title = state.title
        qrSignInText = state.qrSignInText
        googleSignInText = state.googleSignInText
        emailText = state.emailText
        pwdText = state.pwdText
        instructionsText = state.instructionsText
        termsText = state.termsText
        signInTitle = when (val screenState = state.screenState) {
            is ScreenState.ErrorState -> screenState.viewState.title
            else -> null
        }
        invalidate()
    }

    /**
     * Collects state in lifecycleScope, so applyState runs for each emitted state until that scope
     * is cancelled.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state
            .onEach(::applyState)
            .launchIn(lifecycleScope)
    }

    /**
     * The input callback as this screen overrides it: a is the text the driver submitted (the library's
     * onInputSubmitted).
     */
    private interface InputCallback : androidx.car.app.model.InputCallback {
        fun a(text: String) {}

        override fun onInputSubmitted(text: String) = a(text)
    }

    companion object {
        /**
         * These event names are logged by the two actions. The QR screen uses the same Google name
         * as a navigation route.
         */
        private const val LOG_IN_GOOGLE_EMBEDDED = "SOLDABEX_LOG_IN_GOOGLE_EMBEDDED"
        private const val LOG_IN_QR_EMBEDDED = "SOLDABEX_LOG_IN_QR_EMBEDDED"
    }
}
