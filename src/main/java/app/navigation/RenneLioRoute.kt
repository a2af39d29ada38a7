package app.navigation

/** The in-app charging flow's routes: control, and troubleshooting and the offer's barcode above it. */
sealed class RenneLioRoute(val route: String) {
    data object Control : RenneLioRoute("renne_lio_control")

    data object Troubleshoot : RenneLioRoute("renne_lio_troubleshoot")

    data object SelvoVioBarcode : RenneLioRoute("renne_lio_selvo_vio_barcode")
}
