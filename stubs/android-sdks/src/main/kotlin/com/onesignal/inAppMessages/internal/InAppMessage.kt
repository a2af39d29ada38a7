// Stand-in for OneSignal's in-app message model (com.onesignal.inAppMessages.internal), whose SDK can't be used
// here (see com/onesignal/OneSignal.kt): the message id and its variants (platform -> language -> variant id).
package com.onesignal.inAppMessages.internal

import com.onesignal.inAppMessages.IInAppMessage

class InAppMessage(
    override val messageId: String,
    val variants: Map<String, Map<String, String>>,
) : IInAppMessage
