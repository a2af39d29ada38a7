/*
 * Top-level logging helpers that pass a message and an optional tag, which may be null, to the
 * Mapbox common SDK log at debug, error, info or warning level.
 */
package app.logging

import com.mapbox.common.CommonSdkLog

fun logDebug(message: String, tag: String? = null) {
    CommonSdkLog.logd(tag, message)
}

fun logError(message: String, tag: String? = null) {
    CommonSdkLog.loge(tag, message)
}

fun logInfo(message: String, tag: String? = null) {
    CommonSdkLog.logi(tag, message)
}

fun logWarning(message: String, tag: String? = null) {
    CommonSdkLog.logw(tag, message)
}
