/*
 * Keeps the active account id both as held state and in a persisted setting, seeding the state
 * from the setting and writing each change to both.
 */
package app.auth

import app.plunge.data.MutableStateHolder
import app.settings2.ActiveAccountIdKey
import app.settings2.SettingFactory2
import co.touchlab.kermit.Logger

/**
 * Hosts the id of the active account
 * */
class ActiveAccountIdStore(
    settingFactory: SettingFactory2,
) : MutableStateHolder<String?>() {
    private val activeAccountIdSetting = settingFactory.create(ActiveAccountIdKey, String::class)

    override fun initialValue(): String? = activeAccountIdSetting.read() as String?

    fun getActiveAccountId(): String? {
        // A null held value falls back to a fresh read of the setting.
        return currentValue ?: activeAccountIdSetting.read() as String?
    }

    fun setActiveAccountId(accountId: String?) {
        Logger.v { "Setting active account id to $accountId" }
        setState(accountId)
        activeAccountIdSetting.setValue(accountId)
    }
}
