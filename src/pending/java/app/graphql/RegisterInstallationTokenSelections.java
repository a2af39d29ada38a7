package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RegisterAppInstallationTokenSchema;

import java.util.List;

public final class RegisterInstallationTokenSelections {

    /**
     * Created before the lists below, which are still null while the constructor runs.
     */
    public static final RegisterInstallationTokenSelections INSTANCE = new RegisterInstallationTokenSelections();

    // Success flag to indicate if the mutation succeeded
    private static final List successFields = qo.v_2.e(
            new i6.q_2.a_2("success", (BooleanScalarType.Companion).getType()).b()
    );

    // Mutation to register an app installation token
    private static final List registerFields = qo.v_2.e(
            new i6.q_2.a_2("registerAppInstallationToken", (RegisterAppInstallationTokenSchema.Companion).getType())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getInstallationToken())
                                    .b(new i6.y_2("installationToken"))
                                    .a()
                    ))
                    .d(successFields)
                    .b()
    );

    private RegisterInstallationTokenSelections() { }

    public final List getSelections() {
        // Returns the shared registerAppInstallationToken selection. Its single argument is bound
        // to installationToken, and only success is read back.
        return registerFields;
    }
}
