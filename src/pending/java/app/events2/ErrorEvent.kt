/*
 * An Identifiable event that wraps a Throwable cause. Its id is always null.
 */
package app.events2

class ErrorEvent(val cause: Throwable) : Identifiable {
  override val id: String? = null
}
