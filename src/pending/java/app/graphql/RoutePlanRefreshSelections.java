package app.graphql;

import fragments.RoutePlanFields;
import app.graphql2.CommonFields;
import app.graphql2.RoutePlanType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * GraphQL field selection container for the "refreshRoutePlan" mutation.
 * Defines the structure used to retrieve updated route plan data.
 */
public final class RoutePlanRefreshSelections {

    /**
     * Created before the lists. Building routePlanFields reads RoutePlanFields.INSTANCE, so
     * initializing this class also initializes RoutePlanFields.
     */
    public static final RoutePlanRefreshSelections INSTANCE = new RoutePlanRefreshSelections();

    // -----------------------------------------------------------------------------
    // Union type: RoutePlanType
    // -----------------------------------------------------------------------------

    private static final List routePlanFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.r_2.a_2("RoutePlan", qo.v_2.e("RoutePlan"))
            .b(RoutePlanFields.INSTANCE.getSelections())
            .a()
    });

    // -----------------------------------------------------------------------------
    // Root field: refreshRoutePlan mutation
    // -----------------------------------------------------------------------------

    // The argument value is an object whose planUuid comes from the routeId variable
    private static final List selections = qo.v_2.e(
        new i6.q_2.a_2("refreshRoutePlan", (RoutePlanType.Companion).getType())
            .a(qo.v_2.e(new i6.n_2.a_2((CommonFields.Companion).getRouteParams())
                .b(qo.T_2.e(po.C_2.a("planUuid", new i6.y_2("routeId"))))
                .a()))
            .d(routePlanFields)
            .b()
    );

    private RoutePlanRefreshSelections() { }

    public final List getSelections() {
        // Returns the shared refreshRoutePlan selection. Its one argument is an object, not a
        // plain value, and its planUuid key is bound to routeId. The result yields __typename,
        // plus the RoutePlanFields selections only when the type is RoutePlan.
        return selections;
    }
}
