/*
 * Bundles a PDF URL with its HTTP headers and a file name.
 */
package app.payment

data class WelviViaPDFRequest(
    val url: String,
    val headers: Map<String, String>,
    val fileName: String,
)
