package app.graphql3

/** The backend refused the session's tokens. */
open class UnauthorizedException : Exception()

/** The access token expired: a refresh may mend it. */
open class TokenExpiredException : UnauthorizedException()

class AccessTokenExpiredException : TokenExpiredException()

/** The session can't go on: its tokens are dropped. */
open class InvalidSessionException : UnauthorizedException()

class RefreshTokenExpiredException : InvalidSessionException()

class UserDisabledException : InvalidSessionException()

class ISESessionIsNotActiveException : Exception()
