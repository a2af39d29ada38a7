/*
 * Builds, once when the class loads, the nested selection tree that an Apollo query uses for the
 * allPayments field, and hands it out through the single INSTANCE. The tree is assembled
 * bottom-up: first a node's fields, then the node inside each edge, then the hasNextPage flag,
 * then the connection's edges, totalCount and pageInfo. Last comes the allPayments field with its
 * first and offset variables. getSelections returns that same list on every call.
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
import app.graphql.fields.TransactionTypeFragmentSelections;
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
public final class AllPaymentsQuerySelections {
    public static final AllPaymentsQuerySelections INSTANCE = new AllPaymentsQuerySelections();
    /**
     * Each node selects its non-null __typename plus the fields of the TransactionType fragment,
     * which applies to the TransactionType type.
     */
    private static final List typenameFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
            new CompiledFragment.Builder("TransactionType", CollectionsKt.listOf("TransactionType")).selections(TransactionTypeFragmentSelections.INSTANCE.getSelections()).build()});
    /**
     * These static lists must keep this order: each one reads the list above it while the class
     * initializes, and a list declared further down would still be null at this point.
     */
    private static final List nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", TransactionTypeSchema.Companion.getType()).selections(AllPaymentsQuerySelections.typenameFields).build());
    private static final List pageInfoSelections = CollectionsKt.listOf(new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * edges is a non-null list whose entries may be null, and each edge holds only its node.
     */
    private static final List paymentsFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(TransactionsConnectionEdgeSchema.Companion.getType()))).selections(AllPaymentsQuerySelections.nodeSelections)
            .build(), new CompiledField.Builder("totalCount", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
            new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfo.Companion.getType())).selections(AllPaymentsQuerySelections.pageInfoSelections).build()});
    private static final List selections;

    static {
        QueryFieldArguments.Companion queryArguments;
        // first and offset are bound to operation variables of the same names, so the page size
        // and start position come from the query's variables.
        selections = CollectionsKt.listOf(new CompiledField.Builder("allPayments", TransactionsConnectionConnectionSchema.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((queryArguments = QueryFieldArguments.Companion).getFirst()).value(new CompiledVariable("first")).build(),
                new CompiledArgument.Builder(queryArguments.getOffset()).value(new CompiledVariable("offset")).build()})).selections(paymentsFields).build());
    }

    private AllPaymentsQuerySelections() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
