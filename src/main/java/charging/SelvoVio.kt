/*
 * Serializable list of location strings with an image URL, under a fixed serial name.
 */
package charging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.alratec.electricjuice.rennelio.entities.SelvoVio")
data class SelvoVio(
    val locations: List<String>,
    val imageURL: String,
)
