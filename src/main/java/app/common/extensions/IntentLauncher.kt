package app.common.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.FileProvider
import app.graphql3.CarStringResources
import app.resources2.ResourceIds
import theme.brandPrimary
import app.util2.loadBitmap
import co.touchlab.kermit.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import telvelor.withSeparateTaskFlags

/**
 * Open a new email message.
 *
 * @param address  The address to send the email to.
 */
fun Context.sendEmail(address: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    // The recipient goes in EXTRA_EMAIL, not the URI. The bare mailto scheme with ACTION_SENDTO
    // limits handlers to email apps.
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    startChooser(emailIntent)
}

/**
 * Copy a value to the clipboard.
 *
 * @param content  The content to copy.
 * @param label    A label for the content on the clipboard.
 */
fun Context.copyToClipboard(
    content: String,
    label: String,
) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, content)
    clipboardManager.setPrimaryClip(clip)
}

/**
 * Create a URI for an image.
 *
 * @return URI to image.
 */
fun Context.createImageUri(): Uri {
    // Locale.UK keeps Latin digits in the 15-character yyyyMMdd_HHmmss stamp whatever the device
    // locale is.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile inserts a random part before ".jpg", so two calls in the same second still
    // get distinct files. If getExternalFilesDir returns null, the file goes to the default temp
    // directory.
    val file = File.createTempFile(imageFileName, ".jpg", storageDir)
    // This authority must match the FileProvider declared in the manifest, or getUriForFile
    // throws.
    return FileProvider.getUriForFile(
        this,
        "com.example.evapp.android.provider",
        file,
    )
}

/**
 * Open a phone app to dial a single number.
 *
 * @param number  Number to dial.
 */
fun Context.dialPhone(number: String) {
    val phoneIntent =
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }
    startChooser(phoneIntent)
}

/**
 * Find the activity for the context wrapper.
 *
 * @return An activity or `null`.
 */
fun Context.findActivity(): ComponentActivity? {
    var context = this
    // Activities are often reached only through ContextWrapper layers, so unwrap until a
    // ComponentActivity appears. An application context or plain wrapper chain ends in null.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Open a URL inside a custom tab.
 *
 * @param uri  The link to open.
 */
private fun Context.openCustomTab(uri: Uri) {
    val customTabsIntent =
        CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(
                        Color.brandPrimary.toArgb(),
                    ).setSecondaryToolbarColor(
                        Color.brandPrimary.toArgb(),
                    ).build(),
            ).setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setCloseButtonIcon(
                loadBitmap(
                    CarStringResources.ic_close,
                ),
            ).setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            .setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            .build()
    customTabsIntent.launchUrl(this, uri)
}

/**
 * Check to see if we can open custom tab.
 *
 * @param uri  The link to open.
 * @return `true` if we support custom tabs.
 */
private fun Context.hasCustomTabsSupport(uri: Uri): Boolean {
    val httpIntent =
        Intent(
            Intent.ACTION_VIEW,
            uri,
        )
    // List every activity that can view the URI, then keep those whose package also implements the
    // custom tabs service.
    val activityList: List<ResolveInfo> =
        packageManager.queryIntentActivities(httpIntent, 0)
    val browserList =
        activityList.filter {
            val intent =
                Intent().apply {
                    action = "android.support.customtabs.action.CustomTabsService"
                    setPackage(it.activityInfo.packageName)
                }
            // A non-null result means this package exposes the custom tabs service.
            val resolveInfo1 = packageManager.resolveService(intent, 0)
            resolveInfo1 != null
        }
    return browserList.isNotEmpty()
}

/**
 * Open a URL in the best application.
 *
 * @param appUrl  URL for app.
 * @param webUrl  URL for [openWebUrl].
 */
fun Context.openAppOrWeb(
    appUrl: String,
    webUrl: String,
) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri
                    .parse(appUrl),
            ).withSeparateTaskFlags(),
        )
    } catch (e: ActivityNotFoundException) {
        openWebUrl(webUrl)
    }
}

/**
 * Open a URL in the best application.
 *
 * @param url  The web URL to open as the app won't be available.
 */
fun Context.openWebUrl(url: String) {
    startChooser(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url),
        ),
    )
}

/**
 * Open a URL in the application or a default browser.
 *
 * @param url  The web URL to open as the app won't be available.
 */
fun Context.openUrl(url: String) {
    val uri = Uri.parse(url)
    // The custom tab intent carries no new-task flag, so it is only launched from an Activity.
    // Other contexts go through the chooser, which adds that flag.
    if (hasCustomTabsSupport(uri) && this is Activity) {
        openCustomTab(uri)
    } else {
        Logger.i { "No browser found that supports custom tabs" }
        openWebUrl(url)
    }
}

/**
 * Open the application locale settings.
 */
fun Context.openLocaleSettings() {
    val applicationIntent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", packageName, null))
        } else {
            Intent(Settings.ACTION_LOCALE_SETTINGS)
        }
    // A null result means no settings screen handles the intent. Falling back to app details
    // avoids ActivityNotFoundException.
    if (applicationIntent.resolveActivity(packageManager) != null) {
        startActivity(applicationIntent)
    } else {
        openAppSettings()
    }
}

/**
 * Open the application location settings.
 */
fun Context.openLocationSettings() {
    val applicationIntent =
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    if (applicationIntent.resolveActivity(packageManager) != null) {
        startActivity(applicationIntent)
    } else {
        openAppSettings()
    }
}

/**
 * Opens application settings for notifications.
 */
fun Context.openNotificationSettings() {
    val applicationIntent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    if (applicationIntent.resolveActivity(packageManager) != null) {
        startActivity(applicationIntent)
    } else {
        openAppSettings()
    }
}

/**
 * Opens application PDF file.
 */
fun Context.openPdf(uri: Uri) {
    startChooser(
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the chosen viewer read access to the content URI. Without it, a FileProvider
            // URI cannot be opened by another app.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        },
    )
}

/**
 * Opens the applications default application information settings page.
 */
fun Context.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        ),
    )
}

/**
 * Share text using an Android [Intent].
 *
 * @param title  A title to save the message as.
 * @param text   The message to send.
 */
fun Context.shareText(
    title: String,
    text: String,
) {
    val sharedIntent = Intent()
    sharedIntent.action = Intent.ACTION_SEND
    sharedIntent.putExtra(Intent.EXTRA_TITLE, title)
    sharedIntent.putExtra(Intent.EXTRA_TEXT, text)
    sharedIntent.type = "text/plain"
    startChooser(sharedIntent)
}

/**
 * Offer the user a choice of applications to handle an intent.
 */
private fun Context.startChooser(intent: Intent) {
    // The chooser is shown even when the user has set a default app for this intent.
    val chooserIntent =
        Intent.createChooser(
            intent,
            getString(
                ResourceIds.app_chooser_intent_chooser_dialog,
            ),
        )
    // NEW_TASK lets the chooser start from non-Activity contexts such as the application context.
    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When nothing resolves, the failure is only logged and no exception reaches the caller.
    if (chooserIntent.resolveActivity(packageManager) != null) {
        startActivity(chooserIntent)
    } else {
        Logger.e { "No application available to open." }
    }
}
