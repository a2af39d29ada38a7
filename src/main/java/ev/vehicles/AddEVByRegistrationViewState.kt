/*
 * Holds the typed registration, an error message and an electric flag.
 */
package ev.vehicles

data class AddEVByRegistrationViewState(
    val evRegistration: String = "",
    val errorText: String = "",
    val isElectric: Boolean = true,
)
