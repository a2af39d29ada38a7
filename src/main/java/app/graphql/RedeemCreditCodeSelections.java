/*
 * Describes the redeemCreditCode mutation selection. The root field passes the argument defined by
 * CommonFields getCode3, valued from the operation variable code, and reads back a non-null
 * success flag. successFields is declared first because the mutation field nests it.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RedeemCreditCodeSchema;

import java.util.List;

public final class RedeemCreditCodeSelections {

    public static final RedeemCreditCodeSelections INSTANCE = new RedeemCreditCodeSelections();

    // Return object for the response
    private static final List successFields = CollectionsKt.listOf(
            new CompiledField.Builder("success", new CompiledNotNullType((BooleanScalarType.Companion).getType())).build()
    );

    // Mutation: redeemCreditCode with code argument
    private static final List redeemFields = CollectionsKt.listOf(
            new CompiledField.Builder("redeemCreditCode", (RedeemCreditCodeSchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getCode3())
                                    .value(new CompiledVariable("code"))
                                    .build()
                    ))
                    .selections(successFields)
                    .build()
    );

    /**
     * Private, so INSTANCE is the only object.
     */
    private RedeemCreditCodeSelections() {
        // Private constructor to prevent instantiation
    }

    /**
     * Returns the same list on every call. Callers must supply the code variable under exactly
     * that name, since the argument refers to it by string.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return redeemFields;
    }
}
