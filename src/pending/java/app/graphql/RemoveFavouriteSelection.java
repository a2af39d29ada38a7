package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoveFavouriteSchema;

import java.util.List;

/** Compiled selection set for the {@code removeFavourite} field. */
public final class RemoveFavouriteSelection {
    public static final RemoveFavouriteSelection INSTANCE = new RemoveFavouriteSelection();
    /**
     * Initialised ahead of selections, which is built from it; moved below, it would still be null
     * there.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    /**
     * The argument from getChargingLocation3 is bound under the name "locationId".
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("removeFavourite", RemoveFavouriteSchema.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getChargingLocation3()).b(new i6.y_2("locationId")).a())).d(RemoveFavouriteSelection.successSelections).b());

    private RemoveFavouriteSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
