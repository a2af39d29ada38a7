/*
 * Lays out the allPayments field with the argument definitions getFirst and getOffset, paired with
 * the names first and offset, and selects edges, totalCount and pageInfo. Each edge's node selects
 * __typename and an entry keyed to TransactionType that uses TransactionTypeFragment's selections,
 * and pageInfo selects hasNextPage. The static lists are declared innermost first, and each outer
 * one refers to an inner one by class-qualified name, so they depend on textual initialisation
 * order.
 */
package app.graphql;

import app.fragment.TransactionTypeFragment;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.PageInfo;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.TransactionTypeSchema;
import app.graphql2.TransactionsConnectionConnectionSchema;
import app.graphql2.TransactionsConnectionEdgeSchema;

import java.util.List;

/** Compiled selection set for the {@code allPayments} field. */
public final class AllPaymentsSelection {
    public static final AllPaymentsSelection INSTANCE = new AllPaymentsSelection();
    private static final List typenameFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(),
            new i6.r_2.a_2("TransactionType", qo.v_2.e("TransactionType")).b(TransactionTypeFragment.INSTANCE.getSelections()).a()});
    private static final List nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", TransactionTypeSchema.Companion.getType()).d(AllPaymentsSelection.typenameFields).b());
    private static final List pageInfoSelections = qo.v_2.e(new i6.q_2.a_2("hasNextPage", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    private static final List paymentsFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(TransactionsConnectionEdgeSchema.Companion.getType()))).d(AllPaymentsSelection.nodeSelections)
            .b(), new i6.q_2.a_2("totalCount", i6.s_2.b(IntScalarType.Companion.getType())).b(),
            new i6.q_2.a_2("pageInfo", i6.s_2.b(PageInfo.Companion.getType())).d(AllPaymentsSelection.pageInfoSelections).b()});
    private static final List selections;

    static {
        QueryFieldArguments.Companion queryArguments;
        // queryArguments is taken from QueryFieldArguments.INSTANCE and reused for the offset
        // argument.
        selections = qo.v_2.e(new i6.q_2.a_2("allPayments", TransactionsConnectionConnectionSchema.Companion.getType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((queryArguments = QueryFieldArguments.INSTANCE).getFirst()).b(new i6.y_2("first")).a(),
                new i6.n_2.a_2(queryArguments.getOffset()).b(new i6.y_2("offset")).a()})).d(paymentsFields).b());
    }

    private AllPaymentsSelection() {
    }

    /**
     * Returns the raw root list built in the static block, the same object each time.
     */
    public final List getSelections() {
        return selections;
    }
}
