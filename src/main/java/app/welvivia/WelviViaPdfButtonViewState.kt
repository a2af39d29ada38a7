/*
 * Label and target URL for a button that links to a PDF.
 */
package app.welvivia

data class WelviViaPdfButtonViewState(
    val buttonText: String,
    val pdfUrl: String
)
