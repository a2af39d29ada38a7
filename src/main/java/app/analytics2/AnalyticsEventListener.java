package app.analytics2;

/**
 * Implement to receive analytics event callbacks.
 */
public interface AnalyticsEventListener {
    /**
     * Receives one AnalyticsEvent2 constant per call; getRawValue gives its string form.
     */
    void onEvent(AnalyticsEvent2 event);
}
