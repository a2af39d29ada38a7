/*
 * Keeps a ChargerFetcher in a private property and declares nothing else.
 */
package payment.setup

import app.analytics2.ChargerFetcher

class PermissionRequestHolder(
    private val permissionRequester: ChargerFetcher,
)
