package app.account

import app.analytics.AnalyticsDispatcher
import app.config.ApiEndpoints
import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import app.graphql3.ApplicationHolder
import app.repository2.AppModule
import lifecycle.AppLifecycleListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The real Koin module against a fresh backend stand-in, as the account tests start them. */
class AccountTestKoin : AutoCloseable {
    val stub: BackendStub = BackendStub.start()
    val koin: Koin

    init {
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val module = AppModule.create(AppLifecycleListener())
        stopKoin() // the one App started
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module)
        }.koin
        // the app's start (AppStarter) enables the analytics trackers before a profile sets the user's id
        koin.get<AnalyticsDispatcher>().setConsent(true)
    }

    /** Logs in on the stand-in and keeps the tokens, as a signed-in app holds them. */
    fun signIn(email: String, password: String) = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation(email, password)).execute().data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }

    override fun close() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }
}
