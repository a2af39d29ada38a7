/*
 * Downloads a file through the system download manager and opens the saved copy as a PDF.
 * downloadFile starts on an IO coroutine; below Android Q it first checks and, if needed, requests
 * the storage permission, then enqueueDownload hands the request to the download manager.
 * Completion is seen two ways, by a broadcast receiver and by a polling loop, and both route into
 * saveDownloadedUri, which copies the file and opens it. The shared set of download ids lets only
 * the first of the two to see a finished download save it.
 */
package app.analytics2

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.common.extensions.openPdf
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.PermissionState
import java.io.File
import java.io.InputStream
import java.io.OutputStream

internal class FileDownloader(
    private val context: Context,
    private val permissionRequester: ChargerFetcher,
    private val electroResources: ElectroResources,
    private val announcer: Logger,
    dispatcherProvider: DispatcherProvider
) {
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    /**
     * Synchronized because the receiver runs on the main thread while the poller runs on an IO
     * thread; add returns true only for the first caller with a given id.
     */
    private val savedDownloadIds = java.util.Collections.synchronizedSet(mutableSetOf<Long>())

    private fun checkPermissionAndDownload(url: String, headers: Map<String, String>, fileName: String) {
        coroutineScope.launch {
            val permissionState = permissionRequester.fetchStatus()

            when (permissionState) {
                PermissionState.Granted -> enqueueDownload(url, headers, fileName)
                PermissionState.Blocked -> announcer.log(electroResources.format(TranslationKey.CommonWritePermissionDenied))
                // Both states ask permissionRequester.fetchLocations for a result; when it is not
                // granted the download is dropped without a message.
                PermissionState.Denied,
                PermissionState.NotRequested -> {
                    val result = permissionRequester.fetchLocations()

                    if (result.isGranted) {
                        enqueueDownload(url, headers, fileName)
                    }
                }
                PermissionState.Restricted -> {
                    co.touchlab.kermit.Logger.w { "Unable to download due to parental controls or other system restrictions" }
                }
            }
        }
    }

    fun downloadFile(url: String, headers: Map<String, String>, fileName: String) {
        coroutineScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // external storage permission not required
                enqueueDownload(url, headers, fileName)
            } else {
                // external storage permission required
                checkPermissionAndDownload(url, headers, fileName)
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, the caller
     * owns them.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    }

    private fun enqueueDownload(url: String, headers: Map<String, String>, fileName: String) {
        // Only one trailing slash is stripped, e.g. ".../f.pdf/" becomes ".../f.pdf".
        val endpoint = url.removeSuffix("/")
        val downloadUri = Uri.parse(endpoint)
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The download lands in the app's own external Downloads directory under fileName exactly
        // as given.
        val file = File("$downloadDir/$fileName")

        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    // The receiver removes itself on the first completion broadcast it gets, so it
                    // handles at most one event.
                    context?.unregisterReceiver(this)

                    // With no extras the receiver returns without saving.
                    val downloadId = intent.extras?.let { extras ->
                        extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)
                    } ?: return

                    // A failed download has no file: nothing is saved.
                    val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
                    if (savedDownloadIds.add(downloadId)) saveDownloadedUri(uri, fileName)
                }
            }
        }

        ContextCompat.registerReceiver(
            context,
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val request = DownloadManager.Request(downloadUri)
            .setTitle(fileName)
            .setDescription(electroResources.format(TranslationKey.Downloading))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(file))

        headers.forEach { request.addRequestHeader(it.key, it.value) }

        // Polling starts right after enqueue and runs alongside the receiver.
        val downloadId = downloadManager.enqueue(request)

        coroutineScope.launch {
            pollDownloadStatus(downloadId, fileName)
        }
    }

    /**
     * Looked up from the context on every access rather than cached.
     */
    private val downloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


    private fun saveDownloadedUri(uri: Uri, fileName: String) {
        val contentResolver = context.contentResolver
        // The copy gets ".pdf" appended, e.g. fileName "invoice" yields "invoice.pdf" beside the
        // downloaded "invoice".
        val tempFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf")
        try {
            // If openInputStream returns null nothing is copied, yet the open step below still
            // runs.
            contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    copyStream(input, output)
                }
            }
        } catch (e: Exception) {
            announcer.log(electroResources.format(TranslationKey.CommonUnableToOpenFileError))
            return
        }

        try {
            // The authority is the package name plus ".provider", which must match the app's
            // declared FileProvider; a failure here or in openPdf only announces the error.
            val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", tempFile)
            context.openPdf(fileUri)
        } catch (e: Exception) {
            announcer.log(electroResources.format(TranslationKey.CommonUnableToOpenFileError))
        }
    }

    private fun pollDownloadStatus(downloadId: Long, fileName: String) {
        var downloading = true

        // The loop queries again at once while the status is pending or running, or while the
        // cursor is empty; only paused, successful or failed ends it.
        while (downloading) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)

            if (cursor.moveToFirst()) {
                val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                if (statusColumnIndex >= 0) {
                    val status = cursor.getInt(statusColumnIndex)

                    when (status) {
                        DownloadManager.STATUS_PAUSED -> downloading = false
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // On success the uri is asserted non-null, and the shared id set
                            // decides whether this poll or the receiver saves.
                            val uri = downloadManager.getUriForDownloadedFile(downloadId)!!
                            if (savedDownloadIds.add(downloadId)) saveDownloadedUri(uri, fileName)
                            downloading = false
                        }
                        DownloadManager.STATUS_FAILED -> downloading = false
                    }
                }
            }
            cursor.close()
        }
    }
}
