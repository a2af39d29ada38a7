package app.analytics2;

/**
 * Implement to receive onProfileChanged callbacks.
 */
public interface ProfileListener {
    /**
     * Takes AnalyticsEvent, not the AnalyticsEvent2 enum that AnalyticsEventListener uses.
     */
    void onProfileChanged(AnalyticsEvent event);
}
