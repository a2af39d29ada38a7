package app.graphql;

import app.graphql2.AddUserVehicleType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addUserVehicle} field. */
public final class AddUserVehicleSelection {
    public static final AddUserVehicleSelection INSTANCE = new AddUserVehicleSelection();
    /**
     * This has an initialiser, so it is set before the static block below reads it.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // Each of the three arguments is bound under the name shown. mutationArguments is assigned
        // inside the first element, so that element must stay first.
        selections = qo.v_2.e(new i6.q_2.a_2("addUserVehicle", AddUserVehicleType.Companion.getType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((mutationArguments = CommonFields.INSTANCE).getName()).b(new i6.y_2("name")).a(),
                new i6.n_2.a_2(mutationArguments.getOctoEvDbId()).b(new i6.y_2("octoEvDbId")).a(),
                new i6.n_2.a_2(mutationArguments.getRegNumber()).b(new i6.y_2("regNumber")).a()})).d(successSelections).b());
    }

    private AddUserVehicleSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
