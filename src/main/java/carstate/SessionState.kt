package carstate

/** Where an in-app charging session shown on the car stands. */
enum class SessionState { Starting, Rejected, Timeout, Ongoing, Stopping, Completed, Invalid }
