/*
 * Named-parameter builders that pass their arguments, in order, to the cards screen's page view
 * states.
 */
package app.minevo.forms

import app.minevo.MinevoOnlyOrdersViewState
import app.minevo.MinevoOrderLimitDataModel
import app.minevo.MinevoOrderNewViewState
import app.models.CommonButtonViewState

/** The cards screen's pages under the names the cards view model builds them with. */
internal fun MinevoOnlyOrdersViewState(
    title: String,
    subtitle: String,
    orderButton: CommonButtonViewState,
    activateButton: CommonButtonViewState,
) = MinevoOnlyOrdersViewState(title, subtitle, orderButton, activateButton)

/**
 * Unlike the orders-only page, this page's title may be null.
 */
internal fun MinevoOrderNewViewState(
    title: String?,
    orderButton: CommonButtonViewState,
    activateButton: CommonButtonViewState,
) = MinevoOrderNewViewState(title, orderButton, activateButton)

/**
 * The limit page's title may be null, while its subtitle, limit info and button text are required.
 */
internal fun MinevoOrderLimitDataModel(
    title: String?,
    subtitle: String,
    maxLimitInfo: String,
    buttonText: String,
) = MinevoOrderLimitDataModel(title, subtitle, maxLimitInfo, buttonText)
