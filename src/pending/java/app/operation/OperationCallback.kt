/*
 * Logs the named operation's completion, or its error message, through Logger, ignoring the Unit
 * result.
 */
package app.operation

import callback.Callback
import logging.Logger

class OperationCallback(private val operationName: String) : Callback<Unit> {
    override fun logCompleted(result: Unit) {
        Logger.log("$operationName completed")
    }

    override fun onError(error: Exception) {
        Logger.log("$operationName error: ${error.message}")
    }
}
