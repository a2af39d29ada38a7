/*
 * Carries every input to load. All fields are optional; a null optIn is read as false.
 */
package belsarel

class LoadOptions(
    environment: Belsarel.Environment2? = null,
    optIn: Boolean? = null,
    clientOptions: ClientConfig? = null
) {
    val environment: Belsarel.Environment2? = environment
    val optIn: Boolean? = optIn
    val clientOptions: ClientConfig? = clientOptions
}
