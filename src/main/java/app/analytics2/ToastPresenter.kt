/*
 * Shows each logged text as a long toast, launching a new coroutine on the main dispatcher for
 * every call so that callers on any thread can log.
 */
package app.analytics2

import android.content.Context
import android.widget.Toast
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToastPresenter(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : Logger {
    override fun log(text: String) {
        CoroutineScope(dispatcherProvider.main).launch {
            Toast.makeText(
                context,
                text,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
