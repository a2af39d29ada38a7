/*
 * Holds the list of card pages and the index of the selected page.
 */
package app.minevo

data class ElectrocardsViewState(val items: List<MinevoViewState> = listOf(),
                                 val selectedPage: Int = 0)
