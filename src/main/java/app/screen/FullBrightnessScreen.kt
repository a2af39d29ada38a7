/*
 * Wraps content so its hosting activity's window is forced to full brightness when
 * ObserveLifecycle calls onConfirm, and returned to the system setting on onDismiss. If the
 * context has no activity or window, neither call changes anything.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.findActivity
import app.models.ActionCallback

@Composable
fun FullBrightnessScreen(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    ObserveLifecycle(object : ActionCallback {
        override fun onConfirm() {
            val activity = context.findActivity()
            activity?.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.screenBrightness = 1f
                // The attributes must be assigned back to the window for the new brightness to
                // take effect.
                window.attributes = layoutParams
            }
        }

        override fun onDismiss() {
            val activity = context.findActivity()
            activity?.window?.let { window ->
                val layoutParams = window.attributes
                // A negative value clears the override, so the user's system brightness applies
                // again.
                layoutParams.screenBrightness = -1f
                window.attributes = layoutParams
            }
        }
    })

    content()
}
