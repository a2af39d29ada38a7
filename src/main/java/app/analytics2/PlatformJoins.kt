package app.analytics2

// PermissionManager's name for the app's facts: the permission checks are skipped where the app's
// prompts are suppressed.
internal fun AppConfigFetcher.shouldSkipPermissionCheck(): Boolean = isSuppressed()
