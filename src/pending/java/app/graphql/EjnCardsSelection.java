package app.graphql;

import app.graphql2.CardDesignOptions;
import app.graphql2.EJNCardConnectionType;
import app.graphql2.EJNCardEdgeType;
import app.graphql2.EJNCardType;
import app.graphql2.EjnTokenStatus;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code ejnCards} field. */
public final class EjnCardsSelection {
    public static final EjnCardsSelection INSTANCE = new EjnCardsSelection();
    private static final List cardFields;
    private static final List nodeSelections;
    private static final List edgesSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is assigned in the "nameOnCard" element and reused for "number", so that
        // element must stay ahead of it or definite assignment fails. "nameOnCard" is the only
        // string here not passed through i6.s_2.b.
        cardFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("design", CardDesignOptions.Companion.getType()).b(),
                new i6.q_2.a_2("nameOnCard", (stringType = StringScalarType.Companion).getType()).b(), new i6.q_2.a_2("number", i6.s_2.b(stringType.getType())).b(),
                new i6.q_2.a_2("status", i6.s_2.b(EjnTokenStatus.Companion.getType())).b(),
                new i6.q_2.a_2("id", i6.s_2.b(IdScalarType.Companion.getType())).b(), new i6.q_2.a_2("pk", IntScalarType.Companion.getType()).b()});
        // cardFields nests into node, node into edges, and edges into ejnCards; each line needs
        // the list built on the line before.
        nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", EJNCardType.Companion.getType()).d(cardFields).b());
        edgesSelections = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(EJNCardEdgeType.Companion.getType()))).d(nodeSelections).b());
        selections = qo.v_2.e(new i6.q_2.a_2("ejnCards", EJNCardConnectionType.Companion.getType()).d(edgesSelections).b());
    }

    private EjnCardsSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
