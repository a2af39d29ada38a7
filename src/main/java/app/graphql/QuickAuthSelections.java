/*
 * Describes the quickAuth mutation selection. The root field sends the shortLivedToken argument
 * from a variable of the same name and the user argument from the variable userId. It reads back a
 * non-null refreshToken and token pair.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.QuickAuthenticateSchema;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Holds no instance state. The nested token list is declared before the mutation list that nests
 * it, because static fields initialise in text order.
 */
public final class QuickAuthSelections {

    public static final QuickAuthSelections INSTANCE = new QuickAuthSelections();

    // Fields inside the nested token object
    private static final List tokenFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("refreshToken", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("token", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    // Main 'quickAuth' mutation with arguments and nested token selection
    private static final List quickAuthFields = CollectionsKt.listOf(
            new CompiledField.Builder("quickAuth", (QuickAuthenticateSchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                            new CompiledArgument.Builder((CommonFields.Companion).getShortLivedToken())
                                    .value(new CompiledVariable("shortLivedToken"))
                                    .build(),
                            new CompiledArgument.Builder((CommonFields.Companion).getUser())
                                    .value(new CompiledVariable("userId"))
                                    .build()
                    }))
                    .selections(tokenFields)
                    .build()
    );

    private QuickAuthSelections() {
        // Private constructor to prevent instantiation
    }

    /**
     * Returns the same list on every call. The request variables must be keyed shortLivedToken and
     * userId; for the second argument, the definition from CommonFields getUser and the variable
     * it reads have different names.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return quickAuthFields;
    }
}
