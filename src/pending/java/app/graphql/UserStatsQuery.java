package app.graphql;

import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.UserStatsTypeSchema;
import app.graphql2.UserTypeSchema;

import compiled.Field;

import collections.Lists;

import java.util.List;

public final class UserStatsQuery {
    public static final UserStatsQuery INSTANCE = new UserStatsQuery();
    private static final List userStatsQueryFields;

    private UserStatsQuery() {}

    public final List getSelections() {
        return userStatsQueryFields;
    }

    static {
        // Built innermost first: isFleetDriver, then activeAccount, then me.
        List isFleetDriverFields = Lists.listOf((new Field.FieldBuilder("isFleetDriver", BooleanScalarType.Companion.getType())).build());
        List activeAccountFields = Lists.listOf((new Field.FieldBuilder("activeAccount", AccountTypeDescriptor.Companion.getAccountType())).selections(isFleetDriverFields).build());
        // totalKwh and co2Saved are nullable floats, so callers need a value for null.
        List statsFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("totalKwh", FloatScalarType.Companion.getType())).build(), (new Field.FieldBuilder("co2Saved", FloatScalarType.Companion.getType())).build()});
        // me and userStats are separate root fields fetched in one request.
        userStatsQueryFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("me", UserTypeSchema.Companion.getType())).selections(activeAccountFields).build(), (new Field.FieldBuilder("userStats", UserStatsTypeSchema.Companion.getType())).selections(statsFields).build()});
    }
}
