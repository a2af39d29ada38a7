package app.graphql3

/** No session is stored to act on. */
class NoActiveSessionException : Exception()

/** The force stop's form of [NoActiveSessionException]. */
class NoActiveSessionError : Exception()

/** The server took the stop request and stops the session on its own. */
class StopAcceptedException : Exception()

/** Stopping found the session already ended: the server names it not active. */
typealias CompletedSessionException = ISESessionIsNotActiveException
