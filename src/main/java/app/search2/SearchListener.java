/*
 * Callbacks receiving a list of search requests with a context, or an exception.
 */
package app.search2;

import app.search.SearchRequest;
import java.util.List;

public interface SearchListener {
    void onResults(List<SearchRequest> items, SearchContext resultSummary);

    void onError(Exception errorMessage);
}
