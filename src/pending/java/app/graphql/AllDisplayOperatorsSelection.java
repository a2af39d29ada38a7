package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.DisplayOperatorConnectionTypeConnectionDescriptor;
import app.graphql2.DisplayOperatorConnectionTypeEdgeDescriptor;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code allDisplayOperators} field. */
public final class AllDisplayOperatorsSelection {
    public static final AllDisplayOperatorsSelection INSTANCE = new AllDisplayOperatorsSelection();
    private static final List nodeFields;
    private static final List nodeSelections;
    private static final List edgesSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is assigned in the "__typename" element and reused for "name". Array elements
        // evaluate left to right, so "__typename" must stay ahead of "name".
        nodeFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("__typename", i6.s_2.b((stringType = StringScalarType.Companion).getType())).b(),
                new i6.q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new i6.q_2.a_2("name", i6.s_2.b(stringType.getType())).b(),
                new i6.q_2.a_2("isEjn", BooleanScalarType.Companion.getType()).b()});
        // Built inner to outer: node wraps nodeFields, edges wraps node, and the top field wraps
        // edges. Each list must exist before the next line reads it.
        nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType()).d(nodeFields).b());
        edgesSelections = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(DisplayOperatorConnectionTypeEdgeDescriptor.Companion.getDisplayOperatorConnectionTypeEdge()))).d(nodeSelections).b());
        selections = qo.v_2.e(new i6.q_2.a_2("allDisplayOperators", DisplayOperatorConnectionTypeConnectionDescriptor.Companion.getDisplayOperatorConnectionTypeConnection()).d(edgesSelections).b());
    }

    private AllDisplayOperatorsSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
