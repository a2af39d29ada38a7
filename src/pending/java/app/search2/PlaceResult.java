/*
 * A search result that also exposes the PlaceInfo it refers to.
 */
package app.search2;

import places.PlaceInfo;

public interface PlaceResult extends SearchResult {
    PlaceInfo getPlace();
}
