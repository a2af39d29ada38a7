/*
 * Reads the id of an NFC tag held to the activity and reports it as a hex string. initNfc must run
 * first to fetch the default adapter and build the pending intent; without it enableNfcReaderMode
 * does nothing and isNfcEnabled returns false. Callbacks set through setCallbacks receive the
 * result of each discovered tag.
 */
package app.analytics2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle

internal class NfcReader(private val activity: Activity) : NfcAdapter.ReaderCallback {
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var successCallback: ((String) -> Unit)? = null
    private var failureCallback: (() -> Unit)? = null
    fun disableNfcForeground() {
        nfcAdapter?.disableForegroundDispatch(activity)
    }

    fun enableNfcReaderMode() {
        val nfcAdapter = nfcAdapter ?: return
        val options = Bundle()
        // Presence checks on a held tag run every 250 ms.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
        // Covers all listed tag technologies, skips NDEF checking and mutes the platform sounds.
        val flags = NfcAdapter.FLAG_READER_NFC_A or
            NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_NFC_F or
            NfcAdapter.FLAG_READER_NFC_V or
            NfcAdapter.FLAG_READER_NFC_BARCODE or
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
            NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
        nfcAdapter.enableReaderMode(activity, this, flags, options)
        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null)
    }

    fun isNfcEnabled(): Boolean = nfcAdapter?.isEnabled ?: false

    fun setCallbacks(
        successCallback: (String) -> Unit,
        failureCallback: () -> Unit
    ) {
        this.successCallback = successCallback
        this.failureCallback = failureCallback
    }

    fun initNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

        val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onTagDiscovered(tag: Tag?) {
        // Each byte becomes two upper-case hex digits, e.g. bytes 0x04 and 0xA1 give "04A1".
        val uid = tag?.id?.joinToString("") { "%02X".format(it) }
        // The failure callback runs for a null tag or id, or when no success callback is set.
        if (uid != null && successCallback != null) {
            successCallback?.invoke(uid)
        } else {
            failureCallback?.invoke()
        }
    }
}
