/*
 * Display data for one pricing event row; hasActiveOperator scans isActive across sections.
 */
package app.pricing

import app.models.CommonTitleTextViewState

data class PlungePricingEventViewState(
    val id: Int,
    val isActive: Boolean,
    val date: CommonTitleTextViewState,
    val time: String,
    val operators: CommonTitleTextViewState,
    val countryFlags: CommonTitleTextViewState,
    val rate: String,
)
