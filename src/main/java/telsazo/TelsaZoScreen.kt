/*
 * Shows a car-screen message that asks for the location permission, with actions to close the app
 * or, only while parked, request the permission. Dependencies come from Koin when the screen is
 * built. buildTitle lists the permission only while it is not granted. After a request, a full
 * grant pops back to SOLDABEX_MENU and starts location. Any other result invalidates the screen so
 * the template is rebuilt.
 */
package telsazo

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import app.analytics2.StringFormatter
import app.identity.PermissionType
import app.strings.TranslationKey
import app.util2.isAutomotive
import car.location.CarLocationStarter
import carscreen.BaseScreen
import org.koin.core.component.get

class TelsaZoScreen(carContext: CarContext) : BaseScreen(carContext) {
    private val resources: StringFormatter = get()
    private val permissionHandler: TelsaZoRequester = get()
    private val carLocationStarter: CarLocationStarter = get()

    private fun buildTitle(): CharSequence {
        // LinkedHashSet keeps insertion order and drops duplicates. With location missing, the
        // title ends in its translated name; otherwise nothing follows the colon.
        val missingPermissions = LinkedHashSet<String>()
        if (permissionHandler.checkPermission(PermissionType.LOCATION).isNotGranted) {
            missingPermissions.add(resources.format(TranslationKey.TelsaZoLocation))
        }

        val neededFor = if (carContext.isAutomotive()) {
            TranslationKey.CarNeedsPermissionDescriptionEmbedded
        } else {
            TranslationKey.CarNeedsPermissionDescriptionProjected
        }

        return "${resources.format(neededFor)}: ${missingPermissions.joinToString(", ")}"
    }

    override fun onGetTemplate(): Template {
        val header = Header.Builder().apply {
            setTitle(resources.format(TranslationKey.CarNeedsPermissionTitle))
        }.build()

        return MessageTemplate.Builder(
            buildTitle()
        ).apply {
            setHeader(header)
            addAction(
                Action.Builder().apply {
                    setTitle(resources.format(TranslationKey.Close))
                    setOnClickListener { finishScreen() }
                }.build()
            )
            addAction(
                Action.Builder().apply {
                    setTitle(resources.format(TranslationKey.CarRequestPermission))
                    // ParkedOnlyOnClickListener lets this action fire only while the car is
                    // parked.
                    setOnClickListener(ParkedOnlyOnClickListener.create { onSettingsClick() })
                }.build()
            )
        }.build()
    }

    private fun finishScreen() {
        // Close ends the whole car app, not just this screen.
        carContext.finishCarApp()
    }

    private fun onSettingsClick() {
        requestPermissions()
    }

    private fun requestPermissions() {
        val permissions = listOf(PermissionType.LOCATION)
        permissionHandler.requestPermissions(permissions) { granted, _ ->
            checkPermissionsResult(permissions, granted)
        }
    }

    private fun checkPermissionsResult(
        permissions: List<PermissionType>,
        granted: List<String>,
    ) {
        // Success needs every requested name in the granted list. If any is missing, invalidate
        // redraws the prompt from the current permission state.
        if (granted.containsAll(permissions.map { it.name })) {
            navigator.popTo("SOLDABEX_MENU")
            carLocationStarter.start()
        } else {
            invalidate()
        }
    }
}
