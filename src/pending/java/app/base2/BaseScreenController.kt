/*
 * Keeps a screen's last reported size, a delegate handle taken from the provider and a list of
 * items. release runs reset first and then empties that list.
 */
package app.base2

import app.delegate.DelegateHandle
import app.delegate.DelegateProvider

class BaseScreenController : ScreenCallbacks {
    private var width: Int = 0
    private var height: Int = 0
    private var delegate: DelegateHandle? = null
    private val items = mutableListOf<Any>()

    override fun bindDelegates(delegateProvider: DelegateProvider) {
        delegate = delegateProvider.provideHandle()
    }

    override fun initialize() {
        super.initialize()
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Hook that release calls before the items are cleared. It does nothing here.
     */
    open fun reset() {
    }

    override fun release() {
        reset()
        items.clear()
    }
}
