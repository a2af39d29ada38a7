/*
 * Logs analyzer and result errors to the Android log and returns a different flag for each kind.
 */
package app.fsm

import android.util.Log
import ui.lifecycle.ErrorHandler

class ErrorLogger : ErrorHandler {
    private companion object {
        /**
         * The tag is StateMachine's simple name, not this class's name.
         */
        private val tag = StateMachine::class.java.simpleName
    }

    override fun onAnalyzerError(t: Throwable): Boolean {
        Log.e(tag, "Error executing analyzer", t)
        return false
    }

    override fun onResultError(t: Throwable): Boolean {
        Log.e(tag, "Error executing result", t)
        return true
    }
}
