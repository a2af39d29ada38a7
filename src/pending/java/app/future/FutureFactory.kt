/*
 * Passes the callback-taking block straight to Future.create.
 */
package app.future

import app.cancel.Callback
import futures.Future

object FutureFactory {
    fun <T> create(block: (Callback<T>) -> Unit): Future<T> = Future.create(block)
}
