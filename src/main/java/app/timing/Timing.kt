/*
 * Holds an optional delay and duration set through Builder and turns them into a map Value,
 * filling 0 for any part left unset.
 */
package app.timing

import com.mapbox.bindgen.Value

class Timing private constructor(builder: Builder) {
	private val duration: Long? = builder.duration

	private val delay: Long? = builder.delay

	/**
	 * Both keys are first written with 0 and then overwritten when set; for example,
	 * withDelay(300) alone gives delay 300 and duration 0.
	 */
	fun toValue(): Value {
		val map = HashMap<String, Value>()
		map.put("delay", Value(0.toLong()))
		map.put("duration", Value(0.toLong()))
		if (delay != null) {
			val delayValue = delay
			map.put("delay", Value(delayValue))
		}
		if (duration != null) {
			val durationValue = duration
			map.put("duration", Value(durationValue))
		}
		return Value(map)
	}

	/**
	 * Null and 0 count as different here, so an unset Timing is not equal to one with a delay of
	 * 0, even though both produce the same Value.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is Timing) return false
		val o = other as Timing?
		return (delay == o!!.delay) && (duration == o.duration)
	}

	override fun hashCode(): Int {
		var result: Int = duration
			?.hashCode() ?: 0
		result = 31 * result + (delay?.hashCode() ?: 0)
		return result
	}

	/**
	 * Each with call overwrites the earlier value and returns the same builder for chaining.
	 */
	class Builder {
		var delay: Long? = null
			private set
		var duration: Long? = null
			private set

		fun withDelay(delay: Long): Builder {
			this.delay = delay
			return this
		}

		fun withDuration(duration: Long): Builder {
			this.duration = duration
			return this
		}

		fun build(): Timing {
			return Timing(this)
		}
	}
}
