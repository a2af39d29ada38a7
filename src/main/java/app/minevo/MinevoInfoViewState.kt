package app.minevo

import app.model.Card
import app.model.CompanyType
import app.models.CommonButtonViewState

/**
 * Page for an issued card. isBusinessMinevo reads active together with cardDesign, so
 * changing either changes which pages count as business.
 */
data class MinevoInfoViewState(val title: String?,
                                    val referenceId: Int,
                                    val referenceNumberTitle: String,
                                    val referenceNumberValue: String,
                                    val statusTitle: String,
                                    val status: Card.PhysicalCard.CardState,
                                    val statusValue: String,
                                    val active: Boolean,
                                    val cancelCardButton: CommonButtonViewState,
                                    val cardDesign: CompanyType): MinevoViewState()
