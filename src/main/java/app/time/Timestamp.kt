package app.time

import kotlin.time.Duration

/** A point in time: the GraphQL DateTime scalar's Instant, which the mappers hand over as it is. */
typealias Timestamp = kotlinx.datetime.Instant

/** How long after [other] this moment lies (negative when it lies before). */
fun Timestamp.durationSince(other: Timestamp): Duration = this - other

/** The system clock, read as a [Timestamp]. */
object Clock {
    fun now(): Timestamp = kotlinx.datetime.Clock.System.now()
}
