/*
 * Opens a mail app from a fixed list of allowed package names. requestPermissions builds a
 * launcher intent and hands it to launchChooser. launchChooser asks the package manager for
 * matching launcher activities, keeps those from allowed packages, and then starts one app
 * directly or offers a chooser. hasPermission reports whether a given package resolves to an
 * enabled application.
 */
package app.analytics2

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.widget.Toast
import app.resources2.ResourceIds
import app.util2.getPackageInfo2

internal class MailAppChooser(
    private val context: Context,
) : PermissionChecker {
    private fun buildLaunchIntent(info: ResolveInfo) =
        Intent(Intent.ACTION_MAIN)
            .apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setClassName(info.activityInfo.packageName, info.activityInfo.name)
                // NEW_TASK is needed because the launch uses a plain Context, which may not be an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

    private fun launchChooser(
        baseIntent: Intent,
        allowedPackages: List<String>,
        chooserTitle: String,
    ) {
        val resInfoList = context.packageManager.queryIntentActivities(baseIntent, 0)
        // Matches are narrowed to the nine allowed package names, and their order follows the
        // package manager's results.
        val filtered = resInfoList.filter { it.activityInfo.packageName in allowedPackages }

        if (filtered.isNotEmpty()) {
            val intentList: MutableList<LabeledIntent> = mutableListOf()
            filtered.forEach { info ->
                intentList.add(
                    LabeledIntent(
                        buildLaunchIntent(info),
                        info.activityInfo.packageName,
                        info.loadLabel(context.packageManager),
                        info.icon,
                    ),
                )
            }

            // With two or more matches, the first becomes the chooser's target and the rest go
            // into EXTRA_INITIAL_INTENTS. For example, three matches give one target and two extra
            // entries. A single match is launched directly, without a chooser.
            if (intentList.size > 1) {
                val first = intentList.first()
                val others = intentList.drop(1).toTypedArray()
                Intent
                    .createChooser(first, chooserTitle)
                    .apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, others)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.run(context::startActivity)
            } else {
                buildLaunchIntent(filtered.first()).run(context::startActivity)
            }
        } else {
            // When nothing matches, the user only sees a short toast and no app is launched.
            Toast.makeText(context, "No matching apps found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun requestPermissions() {
        val title = context.getString(ResourceIds.mail_app_chooser_title)
        val allowedPackages = listOf(
            "com.google.android.gm",
            "com.yahoo.mobile.client.android.mail",
            "com.microsoft.office.outlook",
            "ch.protonmail.android",
            "com.readdle.spark",
            "me.bluemail.mail",
            "com.my.mail",
            "com.easilydo.mail",
            "com.zoho.mail",
        )

        val baseMailIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        launchChooser(baseMailIntent, allowedPackages, title)
    }

    /**
     * Any exception from the lookup gives false, and so does a null applicationInfo.
     */
    override fun hasPermission(packageName: String): Boolean = try {
        context.getPackageInfo2(packageName).applicationInfo?.enabled ?: false
    } catch (e: Exception) {
        false
    }
}
