package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.KrakenOAuthCallbackType;

import java.util.List;

/**
 * Singleton selection tree for the OAuth callback mutation. Only a success flag comes back.
 */
public final class KrakenOauthCallbackMutation {
    private KrakenOauthCallbackMutation() {}

    public static final KrakenOauthCallbackMutation instance = new KrakenOauthCallbackMutation();

    private final static List successSelections = v_2.e(new q_2.a_2("success", BooleanScalarType.Companion.getType()).b());

    /**
     * Takes five arguments: campaign code, challenge, code, referral code and verification token.
     * Each is paired with its own name.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("krakenOauthCallback", KrakenOAuthCallbackType.Companion.getType()).a(v_2.p(new n_2[] {new n_2.a_2(CommonFields.Companion.getCampaignCode()).b(new y_2("campaignCode")).a(), new n_2.a_2(CommonFields.Companion.getChallenge()).b(new y_2("challenge")).a(), new n_2.a_2(CommonFields.Companion.getCode()).b(new y_2("code")).a(), new n_2.a_2(CommonFields.Companion.getReferralCode()).b(new y_2("referralCode")).a(), new n_2.a_2(CommonFields.Companion.getVerificationToken()).b(new y_2("verificationToken")).a()})).d(successSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
