package accountswitcher.local

import app.plunge.data.MutableStateHolder

/**
 * Whether the in-app-charging account switcher is on, held for this process only; off at start.
 */
class AccountSwitcherLocalDataSource : MutableStateHolder<Boolean>() {

    override fun initialValue(): Boolean = false

    fun isEnabled(): Boolean = getCurrentValue()

    fun setEnabled(enabled: Boolean) {
        setState(enabled)
    }
}
