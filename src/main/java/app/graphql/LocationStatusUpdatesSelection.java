/*
 * Describes the locationStatusUpdates field, which is filtered by the location variable and reads
 * back one string, also named location. getSelections returns the shared root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.LocationStatusUpdateType;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionFields;

import java.util.List;

public final class LocationStatusUpdatesSelection {
    private LocationStatusUpdatesSelection() {}

    public static final LocationStatusUpdatesSelection instance = new LocationStatusUpdatesSelection();

    /**
     * The single location leaf is a nullable string. It must be declared above rootSelections,
     * which reads it.
     */
    private final static List locationSelections = CollectionsKt.listOf(new CompiledField.Builder("location", StringScalarType.Companion.getType()).build());

    /**
     * The argument definition comes from SubscriptionFields, and its value is bound to the request
     * variable location. The same name is used for the selected field, but the two are unrelated.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("locationStatusUpdates", LocationStatusUpdateType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(SubscriptionFields.Companion.getLocation()).value(new CompiledVariable("location")).build())).selections(locationSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
