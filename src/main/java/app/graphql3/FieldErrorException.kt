/*
 * Wraps a map of field errors, using its text as the exception message.
 */
package app.graphql3

class FieldErrorException(
  val fieldErrors: Map<String, Any?>,
) : Exception(fieldErrors.toString())
