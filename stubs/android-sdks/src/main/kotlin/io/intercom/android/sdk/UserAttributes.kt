// Stand-in for Intercom's UserAttributes (io.intercom.android.sdk), which can't be used here (see Intercom.kt).
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()

        fun withName(name: String?) = apply { attributes["name"] = name }
        fun withEmail(email: String?) = apply { attributes["email"] = email }
        fun withUserId(userId: String?) = apply { attributes["user_id"] = userId }
        fun withCustomAttribute(key: String, attribute: Any?) = apply { attributes[key] = attribute }
        fun build() = UserAttributes(attributes.toMap())
    }
}
