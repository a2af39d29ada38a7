package navigation

/**
 * The kinds of error screen; each picks its own picture.
 */
enum class ErrorType {
    GENERIC,
    OFFLINE,
    NOT_LOGGED_IN,
    NO_HISTORY,
    NO_FAVOURITES,
    NO_SEARCH_RESULTS,
    IAC_NO_RESPONSE,
    MAINTENANCE,
    LOCATION_SERVICES_NOT_GRANTED,
    CARD_DECLINED,
}
