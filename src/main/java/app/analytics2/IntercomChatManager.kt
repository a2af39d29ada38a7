/*
 * Drives the Intercom SDK for one Application. initialize sets it up with keys read through
 * SdkKeyProvider and logs in an unidentified user. loginUser replaces that user with an identified
 * one carrying name, country and language attributes, and logout returns to an unidentified user.
 * Each method reaches the SDK through Intercom.client() instead of holding a client.
 */
package app.analytics2

import android.app.Application
import app.analytics.IntercomTracker
import app.analytics.SdkKeyProvider
import app.model.IntercomIdentityCode
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

internal class IntercomChatManager(
    private val application: Application,
    private val appConfigFetcher: AppContext,
) : IntercomTracker, Closeable {

    override fun initialize() {
        Intercom.initialize(
            application,
            with(SdkKeyProvider) { appConfigFetcher.getSdkVersion() },
            with(SdkKeyProvider) { appConfigFetcher.getApiKey() },
        )
        Intercom.client().loginUnidentifiedUser()
    }

    override fun logEvent2(name: String, map: Map<String, Any>?) = Intercom.client().logEvent(name, map)

    override fun close() {
        Intercom.client().handlePushMessage()
    }

    override fun loginUser(id: String, email: String, name: String, countryCode: String, identityCode: IntercomIdentityCode?) {
        // The user hash is set only when an Android identity code is present, and it is set before
        // the identified login.
        identityCode?.android?.let(Intercom.client()::setUserHash)

        val userAttributes = UserAttributes.Builder()
            .withName(name)
            .withCustomAttribute("User country code", countryCode)
            .withCustomAttribute("Mobile language code", appConfigFetcher.language2)
            .build()

        val registration = Registration.create()
            .withUserId(id)
            .withEmail(email)
            .withUserAttributes(userAttributes)

        Intercom.client().loginIdentifiedUser(registration)
    }

    override fun hasUnreadConversations(): Boolean = Intercom.client().unreadConversationCount > 0

    override fun logout() {
        // Logging straight back in as an unidentified user leaves the client in the same state
        // that initialize produces.
        Intercom.client().logout()
        Intercom.client().loginUnidentifiedUser()
    }

}
