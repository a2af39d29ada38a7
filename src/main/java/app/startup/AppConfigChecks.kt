package app.startup

import app.analytics2.AppConfigFetcher
import app.config.ApiEndpoints
import org.koin.core.component.get

// AppViewModel's names for what the app's config tells about the running build.

/**
 * The running build's number, which the update gate holds against the minimum from remote config.
 */
internal fun AppConfigFetcher.minimumBuildNumber(): Int = getBuildNumber()

/**
 * Debug builds skip the forced update.
 */
internal fun AppConfigFetcher.isUpdateCheckDisabled(): Boolean = isDebug()

/**
 * Whether the app talks to the staging backend (the environment the network module selected).
 */
internal fun AppConfigFetcher.isStaging(): Boolean = get<ApiEndpoints>() is ApiEndpoints.StagingEndpoints
