/*
 * Sealed base type of every page kind held in ElectrocardsViewState items.
 */
package app.minevo

sealed class MinevoViewState
