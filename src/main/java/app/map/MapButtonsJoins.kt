package app.map

import app.models.CommonFabButtonViewState

/** The offers button's indicator shows while its highlight animates. */
val CommonFabButtonViewState.indicator: Boolean get() = shouldAnimate
