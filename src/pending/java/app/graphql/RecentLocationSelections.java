package app.graphql;

import fragments.LocationMetadataFields;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.StringScalarType;
import app.graphql2.UserChargingLocationsConnectionTypeConnectionSchema;
import app.graphql2.UserChargingLocationsConnectionTypeEdgeSchema;
import app.graphql2.UserChargingLocationsTypeSchema;

import java.util.List;

public final class RecentLocationSelections {

    /**
     * Created before the lists. Building locationMetadataFields reads
     * LocationMetadataFields.INSTANCE, so initializing this class also initializes
     * LocationMetadataFields.
     */
    public static final RecentLocationSelections INSTANCE = new RecentLocationSelections();

    // Metadata fragments for ChargingLocationMetadataType
    private static final List locationMetadataFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.r_2.a_2("ChargingLocationMetadataType", qo.v_2.e("ChargingLocationMetadataType"))
            .b(LocationMetadataFields.INSTANCE.getSelections())
            .a(),
        new i6.q_2.a_2("chargingLocationPk", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * The path is recentLocationShortlist, then edges, node and location. location always carries
     * __typename and chargingLocationPk, and it adds the LocationMetadataFields selections only
     * when its type is ChargingLocationMetadataType.
     */
    private static final List locationFields = qo.v_2.e(
        new i6.q_2.a_2("location", (ChargingLocationMetadataType.Companion).getType())
            .d(locationMetadataFields)
            .b()
    );

    // Nested node selection for UserChargingLocationsTypeSchema
    private static final List nodeFields = qo.v_2.e(
        new i6.q_2.a_2("node", (UserChargingLocationsTypeSchema.Companion).getType())
            .d(locationFields)
            .b()
    );

    // Edge containing node data
    private static final List edgesFields = qo.v_2.e(
        new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a((UserChargingLocationsConnectionTypeEdgeSchema.Companion).getType())))
            .d(nodeFields)
            .b()
    );

    // Root field: recentLocationShortlist
    private static final List shortlistFields = qo.v_2.e(
        new i6.q_2.a_2("recentLocationShortlist", (UserChargingLocationsConnectionTypeConnectionSchema.Companion).getType())
            .d(edgesFields)
            .b()
    );

    private RecentLocationSelections() {
        // prevent instantiation
    }

    public final List getSelections() {
        // Returns the same list on every call, not a copy.
        return shortlistFields;
    }
}
