package app.graphql;

import app.fragment.RoutePlanFragment;
import app.graphql2.CommonFields;
import app.graphql2.RoutePlanType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code routePlan} field. */
public final class RoutePlanSelection {
    public static final RoutePlanSelection INSTANCE = new RoutePlanSelection();
    /**
     * "__typename" sits beside the fragment so the result can be matched to the "RoutePlan" type
     * condition before RoutePlanFragment's fields apply.
     */
    private static final List typenameSelections = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(),
            new i6.r_2.a_2("RoutePlan", qo.v_2.e("RoutePlan")).b(RoutePlanFragment.INSTANCE.getSelections()).a()});
    /**
     * The single argument is bound as "routeParams". This field's own selections are only the
     * typename and the fragment.
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("routePlan", RoutePlanType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getRouteParams()).b(new i6.y_2("routeParams")).a())).d(RoutePlanSelection.typenameSelections).b());

    private RoutePlanSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
