package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SendMagicLinkDescriptor;

import java.util.List;

/** Compiled selection set for the {@code sendMagicLink} field. */
public final class SendMagicLinkSelection {
    public static final SendMagicLinkSelection INSTANCE = new SendMagicLinkSelection();
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // The getters carry suffixes (getCampaignCode2, getEmail3, getReferralCode2) but bind
        // plain names. mutationArguments is set in the first element and read in the next two, so
        // that element stays first.
        selections = qo.v_2.e(new i6.q_2.a_2("sendMagicLink", SendMagicLinkDescriptor.Companion.getSendMagicLink())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((mutationArguments = CommonFields.INSTANCE).getCampaignCode2()).b(new i6.y_2("campaignCode")).a(),
                new i6.n_2.a_2(mutationArguments.getEmail3()).b(new i6.y_2("email")).a(),
                new i6.n_2.a_2(mutationArguments.getReferralCode2()).b(new i6.y_2("referralCode")).a()})).d(successSelections).b());
    }

    private SendMagicLinkSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
