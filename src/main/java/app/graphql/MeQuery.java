/*
 * Builds the compiled selection set for a query with two root fields, me and intercomIdentityCode,
 * and returns it through INSTANCE.getSelections. The static block creates the small nested lists
 * first, then the profile fields of me, then the two-code selection, and finally the root list
 * that embeds both. meFields and intercomCodeFields must be assigned before queryFields reads
 * them. The same list instance is returned on every call.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.AvatarOptions;
import app.graphql2.BooleanScalarType;
import app.graphql2.CustomisationOptionsSchema;
import app.graphql2.DebtWarningStatus;
import app.graphql2.FinancialInfo;
import app.graphql2.IdScalarType;
import app.graphql2.IntercomIdentityCodeTypeDescriptor;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

public final class MeQuery {
    public static final MeQuery INSTANCE = new MeQuery();
    private static final List meFields;
    private static final List intercomCodeFields;
    private static final List queryFields;

    private MeQuery() {}

    public final List<? extends CompiledSelection> getSelections() {
        return queryFields;
    }

    static {
        // Nested under financialInfo: just debtStatus, with no sub-selection.
        List debtStatusFields = CollectionsKt.listOf((new CompiledField.Builder("debtStatus", DebtWarningStatus.Companion.getType())).build());
        // Nested under customisationOptions: just avatar.
        List avatarFields = CollectionsKt.listOf((new CompiledField.Builder("avatar", AvatarOptions.Companion.getType())).build());
        // Profile fields of me. Every scalar here is non-null: the id, the email, firstName,
        // lastName, preferredName and countryCode strings, the five can/has flags, and
        // isFleetDriver. financialInfo is also non-null and selects debtStatus, while
        // customisationOptions is nullable and selects avatar.
        meFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("email", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("firstName", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("lastName", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("preferredName", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("countryCode", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("canSetPassword", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("hasElectricJuiceCard", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("hasEvs", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("hasValidPaymentInstruction", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("hasSetPassword", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("financialInfo", new CompiledNotNullType(FinancialInfo.Companion.getType()))).selections(debtStatusFields).build(), (new CompiledField.Builder("isFleetDriver", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("customisationOptions", CustomisationOptionsSchema.Companion.getType())).selections(avatarFields).build()});
        // iosCode and androidCode are both nullable strings, so either may be absent in a
        // response.
        intercomCodeFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("iosCode", StringScalarType.Companion.getType())).build(), (new CompiledField.Builder("androidCode", StringScalarType.Companion.getType())).build()});
        // me may be null as a whole even though its inner fields are non-null;
        // intercomIdentityCode is likewise a nullable object.
        queryFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("me", UserTypeSchema.Companion.getType())).selections(meFields).build(), (new CompiledField.Builder("intercomIdentityCode", IntercomIdentityCodeTypeDescriptor.Companion.getIntercomIdentityCodeType())).selections(intercomCodeFields).build()});
    }
}
