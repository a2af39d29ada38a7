package config

/**
 * The app's remote configuration as the payments list reads it: whether the list is fetched in
 * small pages.
 */
class AppConfigFetcher(val isSmallPageEnabled: Boolean = false)
