/*
 * Describes the generateKrakenOauthUri request: two arguments bound to the countryCode and
 * redirectUri variables, with the uri and codeChallenge strings selected from its result. The
 * static block builds uriFields before the root field that nests it. getSelections returns that
 * root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.GenerateOAuthUriSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class GenerateKrakenOauthUriMutation {
    /**
     * Created ahead of the static block. The empty constructor reads neither list, so their
     * still-null state has no effect.
     */
    public static final GenerateKrakenOauthUriMutation INSTANCE = new GenerateKrakenOauthUriMutation();
    private static final List uriFields;
    private static final List generateOauthUriFields;

    private GenerateKrakenOauthUriMutation() {}

    /**
     * The returned tree binds the getCountryCode2 descriptor to the variable named countryCode.
     * The root result type is not wrapped in notNull, so the whole result may be null.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return generateOauthUriFields;
    }

    static {
        // uri and codeChallenge are both declared non-null.
        uriFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("uri", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("codeChallenge", new CompiledNotNullType(StringScalarType.Companion.getType()))).build()});
        // The requested root field name is what the server sees, not the class name. The
        // countryCode and redirectUri variables supply the arguments.
        generateOauthUriFields = CollectionsKt.listOf((new CompiledField.Builder("generateKrakenOauthUri", GenerateOAuthUriSchema.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(CommonFields.Companion.getCountryCode2())).value(new CompiledVariable("countryCode")).build(), (new CompiledArgument.Builder(CommonFields.Companion.getRedirectUri())).value(new CompiledVariable("redirectUri")).build()})).selections(uriFields).build());
    }
}
