/*
 * Pairs a title string with its value text as one immutable value.
 */
package locationinfo

internal data class PelvoTroLocationInfoViewState(val title: String, val valueText: String)
