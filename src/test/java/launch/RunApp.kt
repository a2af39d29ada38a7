/*
 * Drives the whole app under Robolectric. The class rule brings up a BackendStub before the test.
 * The single test then launches the app's launcher intent and replays taps given in the clicks
 * system property through the Compose rule. Finally it dumps the visible view texts and the
 * Compose semantics tree, and renders the decor view into a PNG. As a JUnit class rule, the
 * backend rule's before() runs ahead of the test, so the server URL setting is in place by the
 * time the app's code runs.
 */
package launch

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README, "Start the program"): starts the backend stand-in, then the app in Robolectric from
 * its manifest (App, then the launcher activity when the manifest has one), taps the texts named in -Dclicks
 * (comma-separated), prints what the screen shows and saves target/screenshots/app.png. Its name matches none of
 * surefire's default test patterns, so the test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    /**
     * An empty compose rule launches no activity of its own; it attaches to whatever
     * ActivityScenario starts, so the taps reach the app's real launcher screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("== ${app.javaClass.name} started against the backend stand-in at ${backend.url()}")
        // Null when the manifest declares no launcher activity; the test then returns early and
        // still passes, since it asserts nothing.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("== The manifest has no launcher activity yet: the app shows no screen.")
            return
        }
        // use closes the scenario, destroying the activity, only after the texts and screenshot
        // are taken.
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            ShadowLooper.idleMainLooper()
            // Example: -Dclicks="Sign in, Next" taps "Sign in" then "Next". With no property,
            // orEmpty gives one empty item that the filter drops, so no taps happen; blanks from
            // stray commas are dropped the same way.
            System.getProperty("clicks").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                println("== tap \"$it\"")
                // onNodeWithText expects exactly one matching node; none or several throws, which
                // ends the run at that tap.
                compose.onNodeWithText(it).performClick()
                // Lets recomposition and pending work settle before the next tap looks for its
                // text.
                compose.waitForIdle()
            }
            scenario.onActivity { activity ->
                println("== ${activity.javaClass.name} shows:")
                printTexts(activity.window.decorView)
                // runCatching: when the activity holds no Compose content there is no root to
                // print, and that failure is ignored.
                runCatching { println(compose.onRoot().printToString()) }
                val view = activity.window.decorView
                // coerceAtLeast(1) keeps createBitmap from throwing when the decor view measures 0
                // by 0.
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Relative to the working directory of the run, then made absolute so the printed
                // path is unambiguous.
                val file = File("target/screenshots/app.png").absoluteFile
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screenshot: $file")
            }
        }
    }

    /**
     * Walks the view tree depth-first, printing shown, non-empty TextView texts in child order;
     * Compose text is not a TextView, which is why the semantics tree is printed as well.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("   ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        /**
         * A getter, so stub is read only when used, after the rule's before() has set it.
         */
        private val backend get() = backendRule.stub
    }
}
