package app.account

import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking

/** Logs in on the backend stand-in and keeps the session's tokens, as the log-in screen does. */
fun AccountTestKoin.signIn(email: String, password: String) = runBlocking {
    val logIn = koin.get<ApolloClient>().mutation(LoginMutation(email, password)).execute().data!!.logIn!!
    koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
}
