/*
 * Exception carrying a status code, optional response text and retry delay in seconds.
 */
package app.net.error

class ApiException(
  val statusCode: Int,
  val response: String? = null,
  val retryAfterSeconds: Int? = null
) : Exception()
