package app.screen

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.findActivity
import app.models.ActionCallback

/**
 * A composable wrapper that applies [WindowManager.LayoutParams.FLAG_SECURE] to the current activity window.
 *
 * This prevents screenshots and screen recording for the given [content],
 * improving security for sensitive screens or flows.
 *
 * The [FLAG_SECURE] flag is:
 * - Set when the lifecycle reaches `ON_START`
 * - Cleared when the lifecycle reaches `ON_STOP`
 *
 * @param content The composable content to be protected from screen capture.
 */
@Composable
fun SecureContent(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // With no activity found, window is null and both callbacks do nothing, while content still
    // renders without the flag.
    val activity = context.findActivity()
    val window = activity?.window

    ObserveLifecycle(
        object : ActionCallback {
            override fun onConfirm() {
                // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the
                // window's other flags as they are.
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            override fun onDismiss() {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    )

    content()
}
