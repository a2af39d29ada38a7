/*
 * Builds the compiled selection for a mutation field that takes a country code and a redirect URI
 * and selects uri and codeChallenge from its result. The selection is returned via
 * INSTANCE.getSelections.
 */
package app.graphql;

import app.graphql2.CommonFields;
import app.graphql2.GenerateOAuthUriSchema;
import app.graphql2.StringScalarType;

import compiled.Argument;
import compiled.Field;
import compiled.Type;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class GenerateOauthUriMutation {
    public static final GenerateOauthUriMutation INSTANCE = new GenerateOauthUriMutation();
    private static final List uriFields;
    private static final List generateOauthUriFields;

    private GenerateOauthUriMutation() {}

    public final List getSelections() {
        return generateOauthUriFields;
    }

    static {
        // uri and codeChallenge are both wrapped in Type.nonNull.
        uriFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("uri", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("codeChallenge", Type.nonNull(StringScalarType.Companion.getType()))).build()});
        // The argument built from getCountryCode2 reads the variable countryCode, and the one from
        // getRedirectUri reads redirectUri.
        generateOauthUriFields = Lists.listOf((new Field.FieldBuilder("generateKrakenOauthUri", GenerateOAuthUriSchema.Companion.getType())).arguments(Lists.listOf(new Argument[]{(new Argument.ArgumentBuilder(CommonFields.Companion.getCountryCode2())).variable(new Variable("countryCode")).build(), (new Argument.ArgumentBuilder(CommonFields.Companion.getRedirectUri())).variable(new Variable("redirectUri")).build()})).selections(uriFields).build());
    }
}
