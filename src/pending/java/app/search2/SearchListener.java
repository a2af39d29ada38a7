package app.search2;

import java.util.List;

/**
 * Errors arrive as an Exception object, not as a message string.
 */
public interface SearchListener {
    void onResults(List items, SearchContext resultSummary);

    void onError(Exception errorMessage);
}
