package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.CommonFields;
import app.graphql2.GetEmbeddedSecretForNewPaymentInstructionSchema;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree for fetching a secret key and a setup intent id for a new payment
 * instruction.
 */
public final class EmbeddedSecretQuery {
    private EmbeddedSecretQuery() {}

    public static final EmbeddedSecretQuery instance = new EmbeddedSecretQuery();

    private final static List secretSelections = v_2.p(new q_2[] {new q_2.a_2("secretKey", StringScalarType.Companion.getType()).b(), new q_2.a_2("setupIntentId", StringScalarType.Companion.getType()).b()});

    /**
     * Takes one argument, the instruction type, paired with the name "instructionType".
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("getEmbeddedSecretForNewPaymentInstruction", GetEmbeddedSecretForNewPaymentInstructionSchema.Companion.getType()).a(v_2.e(new n_2.a_2(CommonFields.Companion.getInstructionType()).b(new y_2("instructionType")).a())).d(secretSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
