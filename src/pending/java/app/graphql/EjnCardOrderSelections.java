package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.OrderEJNCard;

import java.util.List;

/**
 * Holds GraphQL selections for placing a new EJN card order.
 * Includes mutation inputs and result structure.
 */
public final class EjnCardOrderSelections {

    /**
     * Created before the lists below, which are still null while the constructor runs, so the
     * constructor must not read them.
     */
    public static final EjnCardOrderSelections INSTANCE = new EjnCardOrderSelections();

    /**
     * Selects the boolean result of the mutation.
     */
    private static final List successFields = qo.v_2.e(
        new i6.q_2.a_2("success", (BooleanScalarType.Companion).getType())
            .b()
    );

    /**
     * Constructs the full GraphQL `orderEjnCard` request with parameterized input args and result.
     */
    private static final List orderFields = qo.v_2.e(
        new i6.q_2.a_2("orderEjnCard", (OrderEJNCard.Companion).getType())
            .a(qo.v_2.p(new i6.n_2[]{
                new i6.n_2.a_2((CommonFields.Companion).getAddress1())
                    .b(new i6.y_2("address1"))
                    .a(),
                new i6.n_2.a_2((CommonFields.Companion).getAddress2())
                    .b(new i6.y_2("address2"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getAddress3())
                    .b(new i6.y_2("address3"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getAddress4())
                    .b(new i6.y_2("address4"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getCountryCode())
                    .b(new i6.y_2("countryCode"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getFirstName2())
                    .b(new i6.y_2("firstName"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getLastName2())
                    .b(new i6.y_2("lastName"))
                    .a(),
                 new i6.n_2.a_2((CommonFields.Companion).getPostcode())
                    .b(new i6.y_2("postcode"))
                    .a()
            }))
            .d(successFields)
            .b()
    );

    /**
     * Private and empty so INSTANCE stays the only object.
     */
    private EjnCardOrderSelections() {
        // Prevent instantiation
    }

    /**
     * Returns the full mutation selection set for EJN card order.
     *
     * @return list of GraphQL selections for card ordering
     */
    public final List getSelections() {
        // Returns the shared orderEjnCard selection, reading back only success. Eight arguments
        // are bound. getFirstName2 and getLastName2 are bound to firstName and lastName, so the
        // bound names differ from the accessor names.
        return orderFields;
    }
}
