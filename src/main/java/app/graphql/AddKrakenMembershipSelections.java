/*
 * Describes the addKrakenMembership mutation selection: the root field passes the argument
 * returned by CommonFields getPrimaryKey, valued from the operation variable accountId, and reads
 * back a success flag. Unlike the favourite mutation, success here is wrapped in
 * CompiledNotNullType, so the response is expected always to carry it.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AddKrakenMembershipDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

public final class AddKrakenMembershipSelections {

    public static final AddKrakenMembershipSelections INSTANCE = new AddKrakenMembershipSelections();

    // 'success' flag returned from the mutation
    private static final List successFields = CollectionsKt.listOf(
            new CompiledField.Builder("success", new CompiledNotNullType((BooleanScalarType.Companion).getType())).build()
    );

    // Mutation to add Kraken membership
    private static final List addMembershipFields = CollectionsKt.listOf(
            new CompiledField.Builder("addKrakenMembership", (AddKrakenMembershipDescriptor.Companion).getAddKrakenMembership())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getPrimaryKey())
                                    .value(new CompiledVariable("accountId"))
                                    .build()
                    ))
                    .selections(successFields)
                    .build()
    );

    private AddKrakenMembershipSelections() { }

    /**
     * Returns the same list on every call. The request variables must use the key accountId, which
     * is the name the argument reads.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return addMembershipFields;
    }
}
