/*
 * Listener that adds callbacks for results and details tied to the originating SearchRequest, on
 * top of the general search callbacks.
 */
package app.search2;

import app.search.SearchRequest;
import app.search.SearchResponse;

import java.util.List;

public interface RequestListener extends SearchListener {
    void onRequestResults(SearchRequest request, List<SearchResponse> items, SearchContext resultSummary);

    void onRequestDetails(SearchRequest request, SearchResponse searchResponse, SearchContext resultSummary);
}
