package com.alratec.electricjuice.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import app.resources2.R
import java.time.Duration
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.config.ApiEndpoints
import app.graphql3.AddFavouriteMutation
import app.graphql3.ApplicationHolder
import app.graphql3.LoginMutation
import app.model.UserToken
import app.repository2.AppModule
import app.user.UserTokenRepository
import app.widget.chargers.FavouritesWidgetPrefs
import charging.location.photos.ChargingLocationPhotoEditViewModel
import com.alratec.electricjuice.widget.chargers.ChargersAppGlanceWidget
import com.alratec.electricjuice.widget.chargers.ChargersAppGlanceWidgetReceiver
import com.alratec.electricjuice.widget.chargers.FavouritesChargersAppWidgetWorker
import com.alratec.electricjuice.work.SubmitChargingLocationPhotoWorker
import com.alratec.electricjuice.work.UploadChargingLocationPhotoWorker
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import photos.ui.PhotoGallery
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO

/**
 * The favourite chargers widget and the location photo workers, run from the app's own scheduling
 * code on a test WorkManager, with the real Koin module against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetAndWorkersTest {
    private lateinit var stub: BackendStub
    private lateinit var koin: Koin
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val workManager get() = WorkManager.getInstance(context)

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        stopKoin() // the one App started
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModule.create(AppLifecycleListener()))
        }.koin
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }

    private fun logIn() = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }

    /** Places one widget on the home screen, as the launcher does. */
    private fun placeWidget() {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, ChargersAppGlanceWidgetReceiver::class.java) }
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.addInstalledProvider(info)
        widgets.addBoundWidget(7, info)
    }

    /** Meets the constraints of the work that waits on them and lets it run out. */
    private fun runEnqueued(query: WorkQuery = WorkQuery.fromStates(WorkInfo.State.entries)): List<WorkInfo> {
        repeat(200) {
            val waiting = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            waiting.forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
            val all = workManager.getWorkInfos(query).get()
            if (all.isNotEmpty() && all.all { it.state.isFinished }) return all
            Thread.sleep(50)
        }
        error("work did not finish")
    }

    private fun widgetState() = runBlocking {
        val id = GlanceAppWidgetManager(context).getGlanceIds(ChargersAppGlanceWidget::class.java).single()
        FavouritesWidgetPrefs.loadState(getAppWidgetState(context, PreferencesGlanceStateDefinition, id)).data
    }

    /** The texts of the widget's views as the launcher shows them (a list's rows through its adapter), or null before any. */
    private fun shownTexts(): List<String>? {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is AdapterView<*>) (0 until view.adapter.count).forEach { collect(view.adapter.getView(it, null, view)) }
            else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7) ?: return null)
        return texts
    }

    /**
     * Lets the enqueued work run until the widget shows what is awaited. Glance composes the widget in its session
     * work on the main thread, whose frames wait on the main looper's clock: the looper is run on, its clock with it.
     */
    private fun awaitShown(what: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                .forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shownTexts()?.takeIf(what)?.let { return it }
            Thread.sleep(10)
        }
        error("the widget showed ${shownTexts()}")
    }

    @Test
    fun enabledWidgetShowsTheSignInPromptThenTheSignedInUsersFavourites() {
        placeWidget()
        ChargersAppGlanceWidgetReceiver().onEnabled(context)

        val signInPrompt = listOf(context.getString(R.string.widget_not_logged_in), context.getString(R.string.widget_log_in))
        assertEquals(signInPrompt, awaitShown { it.isNotEmpty() })
        assertFalse(widgetState().isAuthed)

        // signed in with a favourite, the widget's daily refresh shows it
        logIn()
        runBlocking { koin.get<ApolloClient>().mutation(AddFavouriteMutation("101")).execute() }
        val daily = workManager.getWorkInfosForUniqueWork("periodic_favourite_chargers_retrieval").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setPeriodDelayMet(daily.id)
        val favourites = awaitShown { "1 Pancras Road" in it }
        assertTrue(favourites.toString(), context.getString(R.string.widget_chargers_title) in favourites)
        assertEquals(listOf("101" to "1 Pancras Road"), widgetState().locations.map { it.locationId to it.address })
    }

    @Test
    fun anAddedPhotoIsUploadedThenSubmittedInTheBackground() {
        logIn()
        val photo = pickedPhoto(1)
        koin.get<PhotoGallery>().submitPhotos(listOf(photo.toString()))

        koin.get<ChargingLocationPhotoEditViewModel> { parametersOf("101") }.onPhotoSelected()

        val chain = runEnqueued()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), chain.map { it.state })
        val stored = stub.rows("photos").single()
        assertEquals("101", stored["location"])
        assertTrue(((stored["file"] as Map<*, *>)["size"] as Number).toInt() > 0)
    }

    /** A picked photo that no provider gives a file descriptor for: the decoder reads it as a stream, which Robolectric's content resolver serves. */
    private fun pickedPhoto(number: Int): Uri {
        val photo = Uri.parse("content://com.alratec.electricjuice.test.picker/picked/$number")
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        shadowOf(context.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(jpeg) }
        return photo
    }

    private fun <W : ListenableWorker> outcome(worker: Class<W>, vararg input: Pair<String, Any?>) = runBlocking {
        TestListenableWorkerBuilder.from(context, worker).setInputData(workDataOf(*input)).setId(UUID.randomUUID()).build().startWork().get()
    }

    @Test
    fun workerOutcomes() {
        // Signed out: the widget is told so and nothing is fetched.
        placeWidget()
        assertEquals(ListenableWorker.Result.success(), outcome(FavouritesChargersAppWidgetWorker::class.java))
        assertFalse(widgetState().isAuthed)
        assertTrue(widgetState().locations.isEmpty())

        // Missing input fails without retrying; a photo id the backend never issued is refused.
        assertEquals(ListenableWorker.Result.failure(), outcome(UploadChargingLocationPhotoWorker::class.java, "LOCATION_KEY" to "101"))
        assertEquals(ListenableWorker.Result.failure(), outcome(SubmitChargingLocationPhotoWorker::class.java, "LOCATION_KEY" to "101"))
        logIn()
        assertEquals(ListenableWorker.Result.failure(), outcome(SubmitChargingLocationPhotoWorker::class.java, "PHOTO_ID_KEY" to 999, "LOCATION_KEY" to "101"))

        // Backend unreachable: the submission retries later.
        stub.close()
        assertEquals(ListenableWorker.Result.retry(), outcome(SubmitChargingLocationPhotoWorker::class.java, "PHOTO_ID_KEY" to 1, "LOCATION_KEY" to "101"))
        // The upload retries too, still holding its read permission on the photo for the rerun.
        val photo = pickedPhoto(2)
        assertEquals(ListenableWorker.Result.retry(), outcome(UploadChargingLocationPhotoWorker::class.java, "IMAGE_URI" to photo.toString(), "LOCATION_KEY" to "101"))
        assertEquals(listOf(photo), context.contentResolver.persistedUriPermissions.map { it.uri })
    }
}
