package app.graphql;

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

/**
 * Selection tree for the chargingLocation query. Each list is built from the lists declared above
 * it, so the declarations must stay in this nesting order. Moving one below the list that uses it
 * is an illegal forward reference.
 */
public final class ChargingLocationSelections {
    public static final ChargingLocationSelections INSTANCE = new ChargingLocationSelections();

    /**
     * Fields read for each EVSE node. __typename is read alongside the ChargingEVSEMetadataType
     * fragment, so the report summary fields can be matched to the returned type.
     */
    private static final List<i6.w_2> evseFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType())).b(), new i6.q_2.a_2("lastSessionStartedAt", DateTimeSchema.Companion.getType()).b(), new i6.q_2.a_2("status", ConnectorStatus.Companion.getType()).b(), new i6.r_2.a_2("ChargingEVSEMetadataType", qo.v_2.e("ChargingEVSEMetadataType")).b(ReportFields.INSTANCE.getReportSummaryFields()).a()});
    private static final List<i6.q_2> nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", GenericEVSEInterfaceSchema.Companion.getType()).d(evseFields).b());
    private static final List<i6.q_2> edgesSelections = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(GenericEVSEConnectionTypeEdgeSchema.Companion.getType()))).d(nodeSelections).b());
    private static final List<i6.q_2> alertFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("content", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("type", i6.s_2.b(LocationAlertType2.Companion.getType())).b(), new i6.q_2.a_2("typeDetail", LocationAlertTypeDetail.Companion.getType()).b()});
    private static final List<i6.w_2> locationFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("distance", FloatScalarType.Companion.getType()).b(), new i6.r_2.a_2("ChargingLocationMetadataType", qo.v_2.e("ChargingLocationMetadataType")).b(ReportWithLocationFields.INSTANCE.getReportLocationFields()).a(), new i6.q_2.a_2("evses", GenericEVSEConnectionTypeConnectionSchema.Companion.getType()).d(edgesSelections).b(), new i6.q_2.a_2("alerts", i6.s_2.a(LocationAlertType.Companion.getType())).d(alertFields).b(), new i6.q_2.a_2("chargingLocationPk", i6.s_2.b(StringScalarType.Companion.getType())).b()});
    /**
     * Top-level field. requiredPk is paired with "locationId" and userCoordinates with
     * "userCoordinates".
     */
    private static final List<i6.q_2> chargingLocationField = qo.v_2.e(new i6.q_2.a_2("chargingLocation", ChargingLocationMetadataType.Companion.getType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(QueryFieldArguments.Companion.getRequiredPk()).b(new i6.y_2("locationId")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getUserCoordinates()).b(new i6.y_2("userCoordinates")).a()})).d(locationFields).b());

    private ChargingLocationSelections() {
    }

    /**
     * Returns the same static list on every call.
     */
    public final List getChargingLocationSelections() {
        return chargingLocationField;
    }
}
