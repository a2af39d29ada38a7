/*
 * Describes the getEmbeddedSecretForNewPaymentInstruction field. Its one argument comes from the
 * instructionType variable, and it selects two string leaves. Both lists are built when the class
 * initializes, and getSelections returns the same root list on every call.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.GetEmbeddedSecretForNewPaymentInstructionSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class EmbeddedSecretQuery {
    private EmbeddedSecretQuery() {}

    public static final EmbeddedSecretQuery instance = new EmbeddedSecretQuery();

    /**
     * Neither secretKey nor setupIntentId is wrapped in CompiledNotNullType, so either may be null
     * in a response. The list must be declared above rootSelections, which reads it.
     */
    private final static List secretSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("secretKey", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("setupIntentId", StringScalarType.Companion.getType()).build()});

    /**
     * The argument is bound by name to the instructionType variable, so that name has to match the
     * variable the operation declares.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("getEmbeddedSecretForNewPaymentInstruction", GetEmbeddedSecretForNewPaymentInstructionSchema.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getInstructionType()).value(new CompiledVariable("instructionType")).build())).selections(secretSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
