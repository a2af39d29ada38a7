package app.minevo

import app.models.CommonButtonViewState

/**
 * Unlike MinevoOrderNewViewState, this page's title is non-null and it also requires a body
 * text.
 */
data class MinevoOnlyOrdersViewState(val title: String,
                                          val text: String,
                                          val orderCardButton: CommonButtonViewState,
                                          val activateCardButton: CommonButtonViewState): MinevoViewState()
