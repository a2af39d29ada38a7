/*
 * Holds static selection data for the generateShortLivedAuthToken field with no arguments. It
 * lists shortLivedToken as a string scalar and expires as the date-time type. getSelections
 * returns the root list built at class load.
 */
package app.graphql;

import i6.q_2;
import i6.s_2;
import qo.v_2;
import app.graphql2.DateTimeSchema;
import app.graphql2.GenerateShortLivedAuthTokenSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class GenerateShortLivedAuthTokenMutation {
    private GenerateShortLivedAuthTokenMutation() {}

    public static final GenerateShortLivedAuthTokenMutation instance = new GenerateShortLivedAuthTokenMutation();

    /**
     * Built before rootSelections, which reads it during class initialization.
     */
    private final static List tokenSelections = v_2.p(new q_2[] {new q_2.a_2("shortLivedToken", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("expires", s_2.b(DateTimeSchema.Companion.getType())).b()});

    private final static List rootSelections = v_2.e(new q_2.a_2("generateShortLivedAuthToken", GenerateShortLivedAuthTokenSchema.Companion.getType()).d(tokenSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
