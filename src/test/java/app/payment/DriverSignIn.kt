package app.payment

import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking

/** Logs the stand-in's driver in and keeps the token, as the log-in screen does. */
fun AccountTestKoin.signInDriver() = runBlocking {
    val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
    koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
}
