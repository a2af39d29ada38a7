/*
 * Extends ListCallback with two result notifications, one carrying a location summary and one
 * carrying a raw list, each tagged with a ResultSource.
 */
package app.listeners;

import locations.ChargingLocation;
import locations.ChargingLocationSummary;

import java.util.List;

public interface DetailCallback extends ListCallback {
    void onDetail(ChargingLocation location, ChargingLocationSummary summary, ResultSource source);

    void onDetails(ChargingLocation location, List list, ResultSource source);
}
