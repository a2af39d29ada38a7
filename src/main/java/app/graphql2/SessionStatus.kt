/*
 * Maps the SessionStatus schema enum to Kotlin constants: twenty-three server values plus the
 * UNKNOWN__ fallback. fromRawValue decodes a received string, and the companion's type names the
 * same values for the schema. Entries are declared in the same order as that list, so ordinal and
 * compareTo follow it, and reordering the entries changes their ordinals.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class SessionStatus(val rawValue: String) {
    /**
     * The five entries starting here name the steps of the start command. The stop and unlock
     * groups below repeat the same five-name pattern.
     */
    PROCESSING_START_COMMAND("PROCESSING_START_COMMAND"),

    START_COMMAND_REJECTED_BY_BROKER("START_COMMAND_REJECTED_BY_BROKER"),

    WAITING_FOR_CPO_TO_PROCESS_START_COMMAND("WAITING_FOR_CPO_TO_PROCESS_START_COMMAND"),

    START_COMMAND_REJECTED_BY_CPO("START_COMMAND_REJECTED_BY_CPO"),

    WAITING_FOR_SESSION_TO_START("WAITING_FOR_SESSION_TO_START"),

    POTENTIAL_TIMEOUT("POTENTIAL_TIMEOUT"),

    SESSION_MANUALLY_CREATED_BY_EJN("SESSION_MANUALLY_CREATED_BY_EJN"),

    SESSION_ONGOING("SESSION_ONGOING"),

    /**
     * The stop-command group, which parallels the start group's five names one for one.
     */
    PROCESSING_STOP_COMMAND("PROCESSING_STOP_COMMAND"),

    STOP_COMMAND_REJECTED_BY_BROKER("STOP_COMMAND_REJECTED_BY_BROKER"),

    WAITING_FOR_CPO_TO_PROCESS_STOP_COMMAND("WAITING_FOR_CPO_TO_PROCESS_STOP_COMMAND"),

    STOP_COMMAND_REJECTED_BY_CPO("STOP_COMMAND_REJECTED_BY_CPO"),

    WAITING_FOR_SESSION_TO_STOP("WAITING_FOR_SESSION_TO_STOP"),

    /**
     * The unlock-command group, again five names parallel to the start and stop groups.
     */
    PROCESSING_UNLOCK_COMMAND("PROCESSING_UNLOCK_COMMAND"),

    UNLOCK_COMMAND_REJECTED_BY_BROKER("UNLOCK_COMMAND_REJECTED_BY_BROKER"),

    WAITING_FOR_CPO_TO_PROCESS_UNLOCK_COMMAND("WAITING_FOR_CPO_TO_PROCESS_UNLOCK_COMMAND"),

    UNLOCK_COMMAND_REJECTED_BY_CPO("UNLOCK_COMMAND_REJECTED_BY_CPO"),

    WAITING_FOR_SESSION_TO_UNLOCK("WAITING_FOR_SESSION_TO_UNLOCK"),

    SESSION_INVALIDATED_BY_CPO("SESSION_INVALIDATED_BY_CPO"),

    SESSION_INVALIDATED_BY_EJN("SESSION_INVALIDATED_BY_EJN"),

    SESSION_DISMISSED("SESSION_DISMISSED"),

    SESSION_COMPLETED("SESSION_COMPLETED"),

    /**
     * INVALID is a value sent by the server and is decoded as itself. Only strings that match no
     * entry become UNKNOWN__.
     */
    INVALID("INVALID"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds every constant's string except UNKNOWN__, in declaration order. A value added to
         * the enum must be added here too.
         */
        val type = EnumType(
            "SessionStatus",
            listOf("PROCESSING_START_COMMAND", "START_COMMAND_REJECTED_BY_BROKER",
                    "WAITING_FOR_CPO_TO_PROCESS_START_COMMAND", "START_COMMAND_REJECTED_BY_CPO",
                    "WAITING_FOR_SESSION_TO_START", "POTENTIAL_TIMEOUT", "SESSION_MANUALLY_CREATED_BY_EJN",
                    "SESSION_ONGOING", "PROCESSING_STOP_COMMAND", "STOP_COMMAND_REJECTED_BY_BROKER",
                    "WAITING_FOR_CPO_TO_PROCESS_STOP_COMMAND", "STOP_COMMAND_REJECTED_BY_CPO",
                    "WAITING_FOR_SESSION_TO_STOP", "PROCESSING_UNLOCK_COMMAND",
                    "UNLOCK_COMMAND_REJECTED_BY_BROKER", "WAITING_FOR_CPO_TO_PROCESS_UNLOCK_COMMAND",
                    "UNLOCK_COMMAND_REJECTED_BY_CPO", "WAITING_FOR_SESSION_TO_UNLOCK",
                    "SESSION_INVALIDATED_BY_CPO", "SESSION_INVALIDATED_BY_EJN", "SESSION_DISMISSED",
                    "SESSION_COMPLETED", "INVALID")
        )

        /**
         * Compares rawValue exactly against each of the 24 entries in turn, so "SESSION_ONGOING"
         * yields SESSION_ONGOING and "session_ongoing" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SessionStatus = entries.firstOrNull { it.rawValue ==
                rawValue
    } ?: UNKNOWN__
    }

}
