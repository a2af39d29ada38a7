/*
 * Adds flags that launch an intent as its own task and document, without history.
 */
package telvelor

import android.content.Intent

fun Intent.withSeparateTaskFlags(): Intent =
    apply {
        addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
        )
    }
