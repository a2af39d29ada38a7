package app.graphql;

import app.graphql2.AddFavouriteDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

public final class AddFavouriteSelections {

    /**
     * Created before the lists below, so the constructor must not read them.
     */
    public static final AddFavouriteSelections INSTANCE = new AddFavouriteSelections();

    // A field indicating whether the mutation was successful
    private static final List successFields = qo.v_2.e(
            new i6.q_2.a_2("success", (BooleanScalarType.Companion).getType()).b()
    );

    // Mutation selection for adding a favourite charging location
    private static final List addFavouriteFields = qo.v_2.e(
            new i6.q_2.a_2("addFavourite", (AddFavouriteDescriptor.Companion).getAddFavourite())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getChargingLocation())
                                    .b(new i6.y_2("locationId"))
                                    .a()
                    ))
                    .d(successFields)
                    .b()
    );

    private AddFavouriteSelections() {
        // private constructor to prevent instantiation
    }

    public final List getSelections() {
        // Returns the shared addFavourite selection. The argument from getChargingLocation() is
        // bound to locationId, and only success is read back.
        return addFavouriteFields;
    }
}
