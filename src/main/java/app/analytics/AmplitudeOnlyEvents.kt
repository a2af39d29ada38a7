package app.analytics

/** The events that only the Amplitude destination names: adding a card, and the car app's taps. */
data object AddPaymentCardSuccessEvent : AnalyticsEvent()

data class AddPaymentCardFailedEvent(val errorMessage: String) : AnalyticsEvent()

data object CarCaldeRioChargerClickedEvent : AnalyticsEvent()

data object CarRenneLioStartEvent : AnalyticsEvent()

data object CarRenneLioStopEvent : AnalyticsEvent()

data object CarLogInEmbeddedOpenedEvent : AnalyticsEvent()

data object CarLogInProjectedOpenedEvent : AnalyticsEvent()

data object CarCyriViaInfoClickedEvent : AnalyticsEvent()
