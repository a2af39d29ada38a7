/*
 * Wraps a Mapbox Value that describes a projection, and equality and hashing use that value alone.
 * The named constants hold a map whose "name" entry carries the e_2 value, NULL holds a null
 * Value, and INITIAL is an internal sentinel.
 */
package map.projection

import Oa.e_2
import com.mapbox.bindgen.Value

public class Projection internal constructor(
    internal val value: Value,
) {
    public companion object {
        internal val INITIAL = Projection(Value.valueOf("Projection.INITIAL"))
        public val NULL: Projection = Projection(Value.nullValue())
        public val NAME_PROJECTION: Projection = Projection(e_2.c)
        public val NAME_NONE: Projection = Projection(e_2.d)
    }

    private constructor(name: e_2) : this(Value.valueOf(hashMapOf(
        "name" to Value(name.value)
    )))

    /**
     * This compares by identity, so only the INITIAL instance itself counts as unset, and an
     * equal-valued copy counts as set.
     */
    internal fun isSet() = this !== INITIAL

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Projection) return false

        if (value != other.value) return false

        return true
    }

    public override fun hashCode(): Int {
        var hashCode = value.hashCode()
        return hashCode
    }

    public override fun toString(): String {
        return "Projection(value=$value)"
    }
}
