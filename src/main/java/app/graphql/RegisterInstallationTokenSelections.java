/*
 * Describes the registerAppInstallationToken mutation selection. The root field passes the
 * installationToken argument from the operation variable of the same name and reads back a success
 * flag. Unlike the credit-code and payment-retry mutations, that flag is not wrapped as non-null,
 * so it may be null in the response.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RegisterAppInstallationTokenSchema;

import java.util.List;

public final class RegisterInstallationTokenSelections {

    public static final RegisterInstallationTokenSelections INSTANCE = new RegisterInstallationTokenSelections();

    // Success flag to indicate if the mutation succeeded
    private static final List successFields = CollectionsKt.listOf(
            new CompiledField.Builder("success", (BooleanScalarType.Companion).getType()).build()
    );

    // Mutation to register an app installation token
    private static final List registerFields = CollectionsKt.listOf(
            new CompiledField.Builder("registerAppInstallationToken", (RegisterAppInstallationTokenSchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getInstallationToken())
                                    .value(new CompiledVariable("installationToken"))
                                    .build()
                    ))
                    .selections(successFields)
                    .build()
    );

    private RegisterInstallationTokenSelections() { }

    /**
     * Returns the same list on every call, and the caller supplies the installationToken variable.
     * The success list is declared first because the mutation field nests it.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return registerFields;
    }
}
