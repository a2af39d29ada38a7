/*
 * Matches notification kind strings exactly, with case counting, against the enum's wire names;
 * toString gives that name back.
 */
package notifications

internal enum class NotificationType(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun equalsName(otherName: String): Boolean {
        return nameValue == otherName
    }

    override fun toString(): String {
        return nameValue
    }

    companion object {
        @JvmStatic
        fun fromString(text: String?): NotificationType {
            if (text != null) {
                // The names are distinct, so scanning in reverse order gives the same match.
                for (type in entries.asReversed()) {
                    if (type.equalsName(text)) {
                        return type
                    }
                }
            }
            // Null or unknown text, such as "IAM" in capitals, falls back to NOTIFICATION.
            return NOTIFICATION
        }
    }
}
