package app.graphql;

import app.graphql2.AvatarOptions;
import app.graphql2.BooleanScalarType;
import app.graphql2.CustomisationOptionsSchema;
import app.graphql2.DebtWarningStatus;
import app.graphql2.FinancialInfo;
import app.graphql2.IdScalarType;
import app.graphql2.IntercomIdentityCodeTypeDescriptor;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import compiled.Field;
import compiled.Type;

import collections.Lists;

import java.util.List;

/**
 * Requests two root fields in one round trip; getSelections returns both.
 */
public final class MeQuery {
    public static final MeQuery INSTANCE = new MeQuery();
    private static final List meFields;
    private static final List intercomCodeFields;
    private static final List queryFields;

    private MeQuery() {}

    public final List getSelections() {
        return queryFields;
    }

    static {
        // Nested selections are built first because meFields embeds them.
        List debtStatusFields = Lists.listOf((new Field.FieldBuilder("debtStatus", DebtWarningStatus.Companion.getType())).build());
        List avatarFields = Lists.listOf((new Field.FieldBuilder("avatar", AvatarOptions.Companion.getType())).build());
        // Every scalar under me is non-null, and so is financialInfo. Only customisationOptions,
        // and the debtStatus and avatar values nested below, may be null.
        meFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("id", Type.nonNull(IdScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("email", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("firstName", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("lastName", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("preferredName", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("countryCode", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("canSetPassword", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("hasElectricJuiceCard", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("hasEvs", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("hasValidPaymentInstruction", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("hasSetPassword", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("financialInfo", Type.nonNull(FinancialInfo.Companion.getType()))).selections(debtStatusFields).build(), (new Field.FieldBuilder("isFleetDriver", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("customisationOptions", CustomisationOptionsSchema.Companion.getType())).selections(avatarFields).build()});
        // Both platform codes are nullable, so either can be absent.
        intercomCodeFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("iosCode", StringScalarType.Companion.getType())).build(), (new Field.FieldBuilder("androidCode", StringScalarType.Companion.getType())).build()});
        // me and the identity code are independent root fields; each is nullable on its own.
        queryFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("me", UserTypeSchema.Companion.getType())).selections(meFields).build(), (new Field.FieldBuilder("intercomIdentityCode", IntercomIdentityCodeTypeDescriptor.Companion.getIntercomIdentityCodeType())).selections(intercomCodeFields).build()});
    }
}
