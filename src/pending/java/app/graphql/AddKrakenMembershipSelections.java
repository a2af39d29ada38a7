package app.graphql;

import app.graphql2.AddKrakenMembershipDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

public final class AddKrakenMembershipSelections {

    /**
     * Created before the lists below, which are still null while the constructor runs.
     */
    public static final AddKrakenMembershipSelections INSTANCE = new AddKrakenMembershipSelections();

    // 'success' flag returned from the mutation
    private static final List successFields = qo.v_2.e(
            new i6.q_2.a_2("success", i6.s_2.b((BooleanScalarType.Companion).getType())).b()
    );

    // Mutation to add Kraken membership
    private static final List addMembershipFields = qo.v_2.e(
            new i6.q_2.a_2("addKrakenMembership", (AddKrakenMembershipDescriptor.Companion).getAddKrakenMembership())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getPrimaryKey())
                                    .b(new i6.y_2("accountId"))
                                    .a()
                    ))
                    .d(successFields)
                    .b()
    );

    private AddKrakenMembershipSelections() { }

    public final List getSelections() {
        // Returns the shared addKrakenMembership selection. getPrimaryKey() is bound to accountId,
        // and only success is read back.
        return addMembershipFields;
    }
}
