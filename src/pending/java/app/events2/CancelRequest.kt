/*
 * A Command that wraps a single d_2 request with any type argument.
 */
package app.events2

import i6.d_2

class CancelRequest(val request: d_2<*>) : Command
