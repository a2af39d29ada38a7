package app.issuereport

import app.chargers.RecentlyViewedViewModel
import app.charging6.ChargingLocationInfo
import app.charging6.Socket
import charging.search.ChargerSearchStateStore
import reportissue.ReportCategory
import reportissue.ReportType
import reportissue.UserIssueReport

// The report store's fields under the names the report-an-issue view models use.
val ChargerSearchStateStore.state: UserIssueReport get() = currentValue

val ChargerSearchStateStore.report: UserIssueReport get() = currentValue

var ChargerSearchStateStore.reportType: ReportType?
    get() = currentValue.type
    set(value) = setSortOrder(value)

var ChargerSearchStateStore.selectedOption: ReportCategory?
    get() = currentValue.category
    set(value) = setSelectedOption(value)

var ChargerSearchStateStore.forEnabled: Boolean?
    get() = currentValue.isLocationIssue
    set(value) = setEnabled(value == true)

var ChargerSearchStateStore.locationId: String?
    get() = currentValue.locationId
    set(value) = setLocationId(value.orEmpty())

fun ChargerSearchStateStore.reset() = resetToInitial()

/** The report types offered in a list; OTHER gets an option of its own. */
fun ReportType.Companion.all() = ReportType.valuesWithoutOther()

/** The charging location the user has open (the location detail records it). */
val RecentlyViewedViewModel.selectedInfo: ChargingLocationInfo? get() = currentValue

/** The EVSE options view model's name for an EVSE option. */
typealias EvseOptionItemViewState = EVSEOptionViewState

/** Builds the option with the charge point's physical reference as its title. */
fun EvseOptionItemViewState(pk: Int, physicalReference: String, sockets: List<Socket>, isSelected: Boolean) =
    EVSEOptionViewState(pk, physicalReference, sockets, isSelected)

/** The report-an-issue screens' names for a report type's option and an EVSE option. */
typealias ReportTypeOption = ReportTypeOptionViewState

typealias EvseOptionViewState = EVSEOptionViewState
