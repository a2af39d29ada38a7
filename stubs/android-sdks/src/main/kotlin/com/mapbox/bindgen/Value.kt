// Stand-in for Mapbox bindgen's Value, Expected and None (com.mapbox.bindgen), which are not served here:
// a plain JSON-like value (null, Boolean, Long, Double, String, List<Value>, HashMap<String, Value>).
package com.mapbox.bindgen

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class Value private constructor(val contents: Any?) {
    constructor(value: String) : this(value as Any)
    constructor(value: Long) : this(value as Any)
    constructor(value: Double) : this(value as Any)
    constructor(value: Boolean) : this(value as Any)
    constructor(value: HashMap<String, Value>) : this(value as Any)
    constructor(value: List<Value>) : this(value as Any)

    fun toJson(): String = toJsonElement(this).let { if (it is String) JSONObject.quote(it) else it.toString() }

    override fun equals(other: Any?): Boolean = other is Value && other.contents == contents

    override fun hashCode(): Int = contents?.hashCode() ?: 0

    override fun toString(): String = toJson()

    companion object {
        @JvmStatic fun valueOf(value: String) = Value(value)
        @JvmStatic fun valueOf(value: Long) = Value(value)
        @JvmStatic fun valueOf(value: Double) = Value(value)
        @JvmStatic fun valueOf(value: Boolean) = Value(value)
        @JvmStatic fun valueOf(value: HashMap<String, Value>) = Value(value)
        @JvmStatic fun valueOf(value: List<Value>) = Value(value)
        @JvmStatic fun nullValue() = Value(null as Any?)

        /** Parses JSON text; a parse failure is the error side. */
        @JvmStatic
        fun fromJson(json: String): Expected<String, Value> = try {
            ExpectedFactory.createValue(fromJsonElement(JSONTokener(json).nextValue()))
        } catch (e: Exception) {
            ExpectedFactory.createError(e.message ?: "invalid JSON")
        }

        private fun fromJsonElement(element: Any?): Value = when (element) {
            null, JSONObject.NULL -> nullValue()
            is Boolean -> Value(element)
            is Int -> Value(element.toLong())
            is Long -> Value(element)
            is Number -> Value(element.toDouble())
            is String -> Value(element)
            is JSONArray -> Value((0 until element.length()).map { fromJsonElement(element.get(it)) })
            is JSONObject -> Value(HashMap<String, Value>().also { map ->
                element.keys().forEach { key -> map[key] = fromJsonElement(element.get(key)) }
            })
            else -> Value(element.toString())
        }

        private fun toJsonElement(value: Value): Any = when (val c = value.contents) {
            null -> JSONObject.NULL
            is Map<*, *> -> JSONObject().also { o -> c.forEach { (k, v) -> o.put(k as String, toJsonElement(v as Value)) } }
            is List<*> -> JSONArray().also { a -> c.forEach { a.put(toJsonElement(it as Value)) } }
            else -> c
        }
    }
}

/** Either a value or an error, as Mapbox's APIs return them. */
class Expected<E, V> internal constructor(val error: E?, val value: V?) {
    /**
     * Unlike Mapbox's Expected, which also has helpers such as getValueOrElse, fold, onValue and
     * onError, this stub has only the value, the error and these two checks, so code that calls
     * those helpers does not compile against it.
     */
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null
}

object ExpectedFactory {
    @JvmStatic fun <E, V> createValue(value: V): Expected<E, V> = Expected(null, value)
    @JvmStatic fun <E> createNone(): Expected<E, None> = Expected(null, None.getInstance())
    @JvmStatic fun <E, V> createError(error: E): Expected<E, V> = Expected(error, null)
}

class None private constructor() {
    companion object {
        private val INSTANCE = None()
        @JvmStatic fun getInstance(): None = INSTANCE
    }
}
