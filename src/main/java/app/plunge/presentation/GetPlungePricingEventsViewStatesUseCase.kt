/*
 * Turns the repository's event stream into sectioned view states. Each successful list is sorted
 * by start and past events are dropped. The rest are split into an active-now section, added only
 * when it has events, followed by an upcoming section that is always added. Status is decided
 * against Clock.now() while mapping, so the same events map differently as time passes. Failure
 * results are passed on as failure, and any other result becomes loading.
 */
package app.plunge.presentation

import app.models.CommonTitleTextViewState
import app.discount.DiscountStatus
import app.discount.DiscountStatus.ACTIVE_NOW
import app.discount.DiscountStatus.PAST
import app.discount.DiscountStatus.UPCOMING
import app.plunge.pricing.PlungePricingEvent
import app.plunge.pricing.CacheAndNetworkSource
import app.presentation.format.NumericDayMonthFormatter
import app.presentation.format.ShortTimeFormatter
import app.pricing.PlungePricingEventViewState
import app.pricing.PlungePricingEventsSectionViewState
import app.strings.TranslationKey.DiscountEventsActiveNowTitle
import app.strings.TranslationKey.DiscountEventsAllOperators
import app.strings.TranslationKey.DiscountEventsDateTitle
import app.strings.TranslationKey.DiscountEventsOperatorsAvailabilityTitle
import app.strings.TranslationKey.DiscountEventsOperatorsTitle
import app.strings.TranslationKey.DiscountEventsRateLabel
import app.strings.TranslationKey.DiscountEventsTimeActiveLabel
import app.strings.TranslationKey.DiscountEventsUpcomingEmptyText
import app.strings.TranslationKey.DiscountEventsUpcomingTitle
import app.time.Clock
import app.time.Timestamp
import app.analytics2.ElectroResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.Result
import result.Results.failure
import result.Results.loading
import result.Results.success

class GetPlungePricingEventsViewStatesUseCase(
    private val repository: CacheAndNetworkSource,
    private val formatDateAsDayMonthUseCase: NumericDayMonthFormatter,
    private val formatDateAsTimeUseCase: ShortTimeFormatter,
    private val electroResources: ElectroResources,
) {

    fun viewStates(): Flow<Result<List<PlungePricingEventsSectionViewState>>> {
        return repository.observeEvents().map { events ->
            if (events.isSuccess()) {
                // Sorting happens before grouping and filtering, so both sections keep ascending
                // start order.
                val sortedEvents = events.getOrThrow().sortedBy { it.start }
                success(groupIntoSections(sortedEvents))
            } else if (events.isFailure()) {
                failure(events.getException())
            } else {
                loading()
            }
        }
    }

    private fun groupIntoSections(events: List<PlungePricingEvent>): List<PlungePricingEventsSectionViewState> {
        val items = toEventItems(events)
        val active = items.filter { it.isActive }

        // The active section gets an empty emptyStateText. The upcoming section may hold no events
        // and carries the upcoming empty text for that case.
        return buildList {
            if (active.isNotEmpty()) {
                add(
                    PlungePricingEventsSectionViewState(
                        header = electroResources.format(DiscountEventsActiveNowTitle),
                        emptyStateText = "",
                        events = active,
                    ),
                )
            }
            add(
                PlungePricingEventsSectionViewState(
                    header = electroResources.format(DiscountEventsUpcomingTitle),
                    emptyStateText = electroResources.format(DiscountEventsUpcomingEmptyText),
                    events = items.filter { !it.isActive },
                ),
            )
        }
    }

    private fun toEventItems(events: List<PlungePricingEvent>): List<PlungePricingEventViewState> {
        // Together with takeUnless below, mapNotNull drops past events; each item is built before
        // it is discarded.
        return events.mapNotNull { event ->
            val status = resolveStatus(event.start, event.end)

            PlungePricingEventViewState(
                id = event.id,
                isActive = status == ACTIVE_NOW,
                date = CommonTitleTextViewState(
                    title = electroResources.format(DiscountEventsDateTitle),
                    text = buildStartLabel(event.start, event.end)
                ),
                time = buildTimeLabel(event.start, event.end),
                operators = CommonTitleTextViewState(
                    title = electroResources.format(DiscountEventsOperatorsTitle),
                    text = event.operators.joinToString(", ").ifEmpty {
                        electroResources.format(DiscountEventsAllOperators)
                    }
                ),
                countryFlags = CommonTitleTextViewState(
                    title = electroResources.format(DiscountEventsOperatorsAvailabilityTitle),
                    text = event.countryFlags

                ),
                rate = electroResources.format(DiscountEventsRateLabel, (event.rate * 100).toInt().toString()),
            ).takeUnless { status == PAST }
        }
    }

    /**
     * An active event puts its end date inside the active label. An upcoming event shows its start
     * date, and a past event gets an empty string.
     */
    private fun buildStartLabel(start: Timestamp, end: Timestamp): String {
        return when (resolveStatus(start, end)) {
            ACTIVE_NOW -> {
                electroResources.format(
                    DiscountEventsTimeActiveLabel,
                    formatDateAsDayMonthUseCase.format(end)
                )
            }
            UPCOMING -> formatDateAsDayMonthUseCase.format(start)
            PAST -> ""
        }
    }

    /**
     * The range includes both ends, so a now equal to start or end counts as active. If end is
     * before start the range is empty, and any now at or after start is past.
     */
    private fun resolveStatus(start: Timestamp, end: Timestamp): DiscountStatus {
        val now = Clock.now()
        return when {
            now < start -> UPCOMING
            now in start..end -> ACTIVE_NOW
            else -> PAST
        }
    }

    /**
     * The end time is always formatted first. An upcoming event becomes "start - end", for example
     * 10:00 - 12:00 in whatever form ShortTimeFormatter produces. An active event keeps only the
     * end time, and a past event gets an empty string.
     */
    private fun buildTimeLabel(start: Timestamp, end: Timestamp): String {
        var timeLabel = formatDateAsTimeUseCase.format(end)
        when (resolveStatus(start, end)) {
            ACTIVE_NOW -> {
                // Only the end time is shown.
            }
            UPCOMING -> {
                val startLabel = formatDateAsTimeUseCase.format(start)
                timeLabel = "$startLabel - $timeLabel"
            }
            PAST -> timeLabel = ""
        }
        return timeLabel
    }
}
