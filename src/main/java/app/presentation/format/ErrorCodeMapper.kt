/*
 * Maps backend error codes to a single app exception, or to null when no code is recognised. Token
 * and disabled-user codes win over the inactive charging session code wherever they sit in the
 * list, because the whole list is scanned for them first. Within each pass, the first matching
 * code in list order decides the result.
 */
package app.presentation.format

import app.graphql2.ErrorCode
import app.graphql3.AccessTokenExpiredException
import app.graphql3.ISESessionIsNotActiveException
import app.graphql3.RefreshTokenExpiredException
import app.graphql3.UserDisabledException

class ErrorCodeMapper {
    /***
     * Converts backend error codes to app-specific exceptions.
     * Priority is determined by the order of checks.
     */
    fun toException(errorCodes: List<ErrorCode?>): Exception? {
        // Null entries and unrelated codes fall to else and are skipped.
        errorCodes.forEach { code ->
            when (code) {
                ErrorCode.REFRESH_TOKEN_EXPIRED,
                ErrorCode.INVALID_REFRESH_TOKEN,
                -> return RefreshTokenExpiredException()
                ErrorCode.JWT_TOKEN_EXPIRED,
                ErrorCode.INVALID_JWT_TOKEN,
                -> return AccessTokenExpiredException()
                ErrorCode.USER_DISABLED -> return UserDisabledException()
                else -> { Unit }
            }
        }

        // Reached only when the list holds no token or disabled-user code.
        errorCodes.forEach { code ->
            when (code) {
                ErrorCode.IN_APP_CHARGING_SESSION_IS_NOT_ACTIVE -> return ISESessionIsNotActiveException()
                else -> { Unit }
            }
        }

        // An empty list, or one with no known code, ends here.
        return null
    }
}
