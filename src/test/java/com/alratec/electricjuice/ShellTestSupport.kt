package com.alratec.electricjuice

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics2.StringFormatter
import app.graphql3.LoginMutation
import app.model.UserToken
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.user.UserTokenRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

// What the shell's tests over MainActivity share: the app's Koin, a signed-in user, the launcher's and a link's intents.

internal val shellKoin get() = GlobalContext.get()

internal fun text(key: TranslationKey): String = shellKoin.get<StringFormatter>().format(key)

/** Logs in on the backend stand-in and keeps the tokens, as the app's own log-in does. */
internal fun signInAs(email: String, password: String) {
    val logIn = runBlocking {
        shellKoin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation(email, password)).execute()
    }.dataOrThrow().logIn!!
    shellKoin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
}

internal fun launcherIntent(): Intent = ApplicationProvider.getApplicationContext<App>().let {
    it.packageManager.getLaunchIntentForPackage(it.packageName)!!
}

/** An https link on the app links' host, as the browser hands it to the app. */
internal fun appLink(pathAndQuery: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$pathAndQuery"))
    .setPackage(ApplicationProvider.getApplicationContext<App>().packageName)

internal fun ComposeTestRule.awaitText(text: String) =
    waitUntil(30_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Taps the node with [text] once it shows. */
internal fun ComposeTestRule.tap(text: String) {
    awaitText(text)
    onNode(hasText(text)).performClick()
}

/** Taps the button with [text] once the screen has enabled it. */
internal fun ComposeTestRule.tapWhenEnabled(text: String) {
    waitUntil(20_000) { runCatching { onNode(hasText(text)).assertIsEnabled() }.isSuccess }
    onNode(hasText(text)).performClick()
}
