/*
 * An Identifiable event with a caller-supplied nullable id and a map of nullable payload values.
 */
package app.events2

class PayloadEvent(override val id: String?, val payload: Map<String, Any?>) : Identifiable
