/*
 * Drives the add-photo flow end to end under Robolectric. A driver is signed in, the detail view
 * model loads location "101", and the sheet is composed with an activity-result registry that
 * answers the photo picker itself. The test taps through the more menu, the add action, the
 * gallery and upload. It then releases WorkManager's queued work until exactly two items have
 * succeeded, and checks the stub holds one photo row for the location. WorkManager must be
 * initialised before any work is enqueued, and tearDown expects the test to have set the lateinit
 * view model.
 */
package app.charger.filters

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.resources2.R
import app.strings.TranslationKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelvanex.detail.ChargerDetailViewModel
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * J21 through the screens: a signed-in driver adds a photo from the location detail's more menu in the map's sheet,
 * picks it in the gallery picker and uploads it from the preview; the upload-then-submit workers store it on the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AddPhotoScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = AccountTestKoin()
    private val text get() = app.koin.get<StringFormatter>()
    private lateinit var viewModel: ChargerDetailViewModel
    /**
     * The same Uri is registered with the shadow content resolver and returned by the picker, so
     * the upload reads the generated JPEG bytes.
     */
    private val photo = Uri.parse("content://com.alratec.electricjuice.test.picker/picked/1")

    /** The system photo picker, answering each pick with the one photo. */
    private val picker = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                // Only PickMultipleVisualMedia launches get a result, dispatched at once as a
                // one-item list; a launch of any other contract is never answered.
                if (contract is ActivityResultContracts.PickMultipleVisualMedia) dispatchResult(requestCode, listOf(photo))
            }
        }
    }

    @After
    fun tearDown() {
        // The view model is dismissed before the Koin app that supplied it is closed.
        viewModel.onDismiss()
        app.close()
    }

    /**
     * Polls the merged semantics tree for up to 20,000 ms for any node whose text equals the
     * label.
     */
    private fun waitForText(label: String) = rule.waitUntil(label, 20_000) {
        rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(label: String) {
        // onNodeWithText fails at once if the node is missing and also if more than one node
        // matches, so the wait comes first.
        waitForText(label)
        rule.onNodeWithText(label).performClick()
    }

    @Test
    fun aSignedInDriverAddsAPhotoFromTheLocationDetail() {
        val context = rule.activity
        // SynchronousExecutor runs each released worker on the calling thread, so a work item can
        // finish within one polling round below.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // A real 40 by 30 RGB image encoded as JPEG, so the bytes decode as an image.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // Each open of the Uri gets a fresh stream over the same bytes.
        shadowOf(context.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(jpeg) }
        app.signIn("driver@example.com", "Password1!")
        viewModel = app.koin.get<ChargerDetailViewModel>().apply { onConfirm(); loadLocation("101") }
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) {
                LocationDetailSheet(viewModel, navigateToLogin = { throw AssertionError("a signed-in driver is asked to log in") })
            }
        }
        waitForText("1 Pancras Road, N1C 4AA")
        // The taps below need the authed state; if they ran before it, the sheet could call
        // navigateToLogin, which throws.
        rule.waitUntil("the signed-in driver", 20_000) { viewModel.currentState.userIsAuthed }

        rule.onNodeWithTag("MoreMenuButton").performClick()
        tap(context.getString(R.string.charging_details_menu_add_photo))
        tap(context.getString(R.string.add_photo_action))
        tap(context.getString(R.string.add_photo_gallery))
        tap(text.format(TranslationKey.CommonUpload))
        // Work is checked only once the finish text shows.
        waitForText(text.format(TranslationKey.ChargingLocationPhotoFinishText))

        val workManager = WorkManager.getInstance(context)
        // The upload then the submission, each let run once its constraints are met.
        val finished = (1..200).any {
            workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                .forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
            // Querying every state means a failed item keeps the check false, and so do a third
            // item or a missing one.
            val all = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.entries)).get()
            (all.size == 2 && all.all { it.state == WorkInfo.State.SUCCEEDED }).also { if (!it) Thread.sleep(50) }
        }
        assertTrue("the upload and the submission succeed", finished)
        // single() fails on zero rows or on more than one.
        assertEquals("101", app.stub.rows("photos").single()["location"])

        tap(text.format(TranslationKey.CommonButtonFinish))
        // The flow counts as closed only when no node shows the finish text.
        rule.waitUntil("the closed flow", 20_000) {
            rule.onAllNodes(hasText(text.format(TranslationKey.ChargingLocationPhotoFinishText))).fetchSemanticsNodes().isEmpty()
        }
    }
}
