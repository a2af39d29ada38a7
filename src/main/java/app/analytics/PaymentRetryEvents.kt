package app.analytics

/** The retry of a failed payment: its secret fetched or not, the payment processed or failed. */
data object ClientSecretFetchedEvent : AnalyticsEvent()

data object ClientSecretReceivedEvent : AnalyticsEvent()

data object PaymentProcessedEvent : AnalyticsEvent()

data class PaymentFailedEvent(val errorMessage: String) : AnalyticsEvent()

data class DebtPaymentDetailsHelpClickedEvent(val paymentId: Int) : AnalyticsEvent()
