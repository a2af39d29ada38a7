package app.graphql;

import app.graphql2.AddUserToAffiliateCampaignType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addUserToAffiliateCampaign} field. */
public final class AddUserToAffiliateCampaignSelection {
    public static final AddUserToAffiliateCampaignSelection INSTANCE = new AddUserToAffiliateCampaignSelection();
    /**
     * Must be initialised before selections, which embeds it, because static fields are set in the
     * order written.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    /**
     * The argument from getCode2 is bound under the name "code", not "code2".
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("addUserToAffiliateCampaign", AddUserToAffiliateCampaignType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getCode2()).b(new i6.y_2("code")).a())).d(AddUserToAffiliateCampaignSelection.successSelections).b());

    private AddUserToAffiliateCampaignSelection() {
    }

    /**
     * Returns one list shared by all callers.
     */
    public final List getSelections() {
        return selections;
    }
}
