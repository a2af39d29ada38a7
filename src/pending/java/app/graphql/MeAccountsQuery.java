package app.graphql;

import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import compiled.Field;
import compiled.Type;

import collections.Lists;

import java.util.List;

public final class MeAccountsQuery {
    public static final MeAccountsQuery INSTANCE = new MeAccountsQuery();
    private static final List accountFields;
    private static final List accountsFields;
    private static final List meFields;

    private MeAccountsQuery() {}

    public final List getSelections() {
        return meFields;
    }

    static {
        // Among the account fields only isFleetDriver may be null.
        accountFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("id", Type.nonNull(IntScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("entityName", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("entityDomain", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("isFleetDriver", BooleanScalarType.Companion.getType())).build()});
        // accounts is a nullable list of nullable entries, and me itself is nullable, so callers
        // must check each level.
        accountsFields = Lists.listOf((new Field.FieldBuilder("accounts", Type.list(AccountTypeDescriptor.Companion.getAccountType()))).selections(accountFields).build());
        meFields = Lists.listOf((new Field.FieldBuilder("me", UserTypeSchema.Companion.getType())).selections(accountsFields).build());
    }
}
