package app.common.extensions

import app.graphql3.R
import app.minevo.MinevoViewState

/** The picture a cards page draws its card with; the code names one charge-card picture. */
fun MinevoViewState.toDrawableRes(): Int = R.drawable.minevo
