/*
 * A titled section that holds WelviViaItem entries, such as receipt view states.
 */
package app.welvivia

data class WelviViaSectionInfoViewState(
    val title: String,
    val transactions: List<WelviViaItem>
)
