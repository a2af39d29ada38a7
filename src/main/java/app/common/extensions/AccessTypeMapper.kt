/*
 * Maps each authentication method to a text resource in two ways: one returns a raw identifier
 * from the car string set and needs no composition, while the other resolves a label through the
 * general resource ids and so can only run inside a composable.
 */
package app.common.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charging6.AuthMethod
import app.graphql3.CarStringResources
import app.resources2.ResourceIds

/**
 * This is a when expression with no else branch, so it must cover every AuthMethod value, and
 * adding a value stops compilation here until a case is added.
 */
fun AuthMethod.accessTypeResId() = when (this) {
    AuthMethod.Contactless -> CarStringResources.accessContactless
    AuthMethod.Minevo -> CarStringResources.accessMinevo
    AuthMethod.Free -> CarStringResources.accessFree
    AuthMethod.RenneLio -> CarStringResources.accessRenneLio
    AuthMethod.OperatorApp -> CarStringResources.accessOperatorApp
    AuthMethod.LanveZo -> CarStringResources.accessLanveZo
    AuthMethod.QRCode -> CarStringResources.accessQrCode
    AuthMethod.RFID -> CarStringResources.accessRfid
    AuthMethod.Tesla -> CarStringResources.accessTesla
    AuthMethod.Web -> CarStringResources.accessWeb
}

/**
 * Reads the text through stringResource, so the label follows the current locale and the function
 * can only be called during composition.
 */
@Composable
fun AuthMethod.label() = stringResource(
    when (this) {
        AuthMethod.Contactless -> ResourceIds.accessTypeContactless
        AuthMethod.Minevo -> ResourceIds.accessTypeMinevo
        AuthMethod.Free -> ResourceIds.accessTypeFree
        AuthMethod.RenneLio -> ResourceIds.accessTypeRenneLio
        AuthMethod.OperatorApp -> ResourceIds.accessTypeOperatorApp
        AuthMethod.LanveZo -> ResourceIds.accessTypeLanveZo
        AuthMethod.QRCode -> ResourceIds.accessTypeQrCode
        AuthMethod.RFID -> ResourceIds.accessTypeRfid
        AuthMethod.Tesla -> ResourceIds.accessTypeTesla
        AuthMethod.Web -> ResourceIds.accessTypeWeb
    },
)
