// Stand-in for Huawei's AppGallery install-referrer API, which Branch's SDK names and Maven Central doesn't serve:
// this machine has no AppGallery, so a connection always reports the service as unavailable.
package com.huawei.hms.ads.installreferrer.api

import android.content.Context

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

class InstallReferrerClient private constructor() {
    class Builder internal constructor() {
        fun build() = InstallReferrerClient()
    }

    fun startConnection(listener: InstallReferrerStateListener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun getInstallReferrer(): ReferrerDetails = throw IllegalStateException("AppGallery is not connected")

    fun endConnection() {}

    companion object {
        private const val SERVICE_UNAVAILABLE = 1

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
