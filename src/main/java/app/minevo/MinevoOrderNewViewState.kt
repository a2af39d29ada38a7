/*
 * Page that offers both ordering a new card and activating one, and whose title may be null.
 */
package app.minevo

import app.models.CommonButtonViewState

data class MinevoOrderNewViewState(val title: String?,
                                        val orderCardButton: CommonButtonViewState,
                                        val activateCardButton: CommonButtonViewState): MinevoViewState()
