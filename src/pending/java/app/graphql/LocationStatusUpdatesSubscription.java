/*
 * Holds static selection data for the locationStatusUpdates field. It takes one argument bound to
 * the location variable and reads back a location string. getSelections returns the root list.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.LocationStatusUpdateType;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionFields;

import java.util.List;

public final class LocationStatusUpdatesSubscription {
    private LocationStatusUpdatesSubscription() {}

    public static final LocationStatusUpdatesSubscription instance = new LocationStatusUpdatesSubscription();

    /**
     * Must be declared above rootSelections, which reads it.
     */
    private final static List locationSelections = v_2.e(new q_2.a_2("location", StringScalarType.Companion.getType()).b());

    /**
     * The argument definition comes from SubscriptionFields, and its value is the variable named
     * location.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("locationStatusUpdates", LocationStatusUpdateType.Companion.getType()).a(v_2.e(new n_2.a_2(SubscriptionFields.Companion.getLocation()).b(new y_2("location")).a())).d(locationSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
