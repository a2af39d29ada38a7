/*
 * Builds, once at class load, the Apollo compiled selection tree for a query that reads one
 * charging location chosen by the locationId variable, together with the userCoordinates variable.
 * The static lists are declared innermost first, and each later list takes earlier ones as its
 * children, because a static initializer cannot read by simple name a field declared below it. The
 * path runs from chargingLocation through evses, edges and node down to each EVSE's status and
 * report summary, and the single getter returns the root list.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ReportFields;
import app.graphql.fields.ReportWithLocationFields;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.ConnectorStatus;
import app.graphql2.DateTimeSchema;
import app.graphql2.FloatScalarType;
import app.graphql2.GenericEVSEConnectionTypeConnectionSchema;
import app.graphql2.GenericEVSEConnectionTypeEdgeSchema;
import app.graphql2.GenericEVSEInterfaceSchema;
import app.graphql2.IntScalarType;
import app.graphql2.LocationAlertType;
import app.graphql2.LocationAlertType2;
import app.graphql2.LocationAlertTypeDetail;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class ChargingLocationSelections {
    /**
     * Shared instance. The constructor is private and empty, so every piece of data lives in the
     * static lists and every caller sees the same tree.
     */
    public static final ChargingLocationSelections INSTANCE = new ChargingLocationSelections();

    /**
     * Read for each node under evses.edges. __typename lets the ChargingEVSEMetadataType fragment,
     * with its report summary fields, apply only when the node has that type. pk is non-null,
     * while lastSessionStartedAt and status may be null.
     */
    private static final List<CompiledSelection> evseFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("lastSessionStartedAt", DateTimeSchema.Companion.getType()).build(), new CompiledField.Builder("status", ConnectorStatus.Companion.getType()).build(), new CompiledFragment.Builder("ChargingEVSEMetadataType", CollectionsKt.listOf("ChargingEVSEMetadataType")).selections(ReportFields.INSTANCE.getReportSummaryFields()).build()});
    /**
     * Wraps the EVSE fields in a nullable node typed as the generic EVSE interface, one per edge.
     */
    private static final List<CompiledField> nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", GenericEVSEInterfaceSchema.Companion.getType()).selections(evseFields).build());
    /**
     * The type here makes edges a non-null list whose entries may be null, so an empty list fits
     * the shape but a null list does not.
     */
    private static final List<CompiledField> edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(GenericEVSEConnectionTypeEdgeSchema.Companion.getType()))).selections(nodeSelections).build());
    /**
     * Each alert must carry content and type; typeDetail may be null.
     */
    private static final List<CompiledField> alertFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("content", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("type", new CompiledNotNullType(LocationAlertType2.Companion.getType())).build(), new CompiledField.Builder("typeDetail", LocationAlertTypeDetail.Companion.getType()).build()});
    /**
     * Location-level fields. distance is a nullable Float, and the report location fields arrive
     * only through the ChargingLocationMetadataType fragment, so __typename has to stay selected.
     * alerts is a nullable list of nullable alerts.
     */
    private static final List<CompiledSelection> locationFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("distance", FloatScalarType.Companion.getType()).build(), new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType")).selections(ReportWithLocationFields.INSTANCE.getReportLocationFields()).build(), new CompiledField.Builder("evses", GenericEVSEConnectionTypeConnectionSchema.Companion.getType()).selections(edgesSelections).build(), new CompiledField.Builder("alerts", new CompiledListType(LocationAlertType.Companion.getType())).selections(alertFields).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
    /**
     * Root field. The argument from getRequiredPk reads the locationId variable and the one from
     * getUserCoordinates reads userCoordinates, so the operation using this tree must declare both
     * variables under exactly these names.
     */
    private static final List<CompiledField> chargingLocationField = CollectionsKt.listOf(new CompiledField.Builder("chargingLocation", ChargingLocationMetadataType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryFieldArguments.Companion.getRequiredPk()).value(new CompiledVariable("locationId")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getUserCoordinates()).value(new CompiledVariable("userCoordinates")).build()})).selections(locationFields).build());

    private ChargingLocationSelections() {
    }

    /**
     * Returns the same prebuilt list on each call without rebuilding it. The wildcard type lets
     * callers read selections but not add them through this reference.
     */
    public final List<? extends CompiledSelection> getChargingLocationSelections() {
        return chargingLocationField;
    }
}
