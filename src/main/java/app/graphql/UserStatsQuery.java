/*
 * Builds the compiled selections for a query that reads the active account's isFleetDriver flag
 * under me, alongside totalKwh and co2Saved from userStats, and returns them via
 * INSTANCE.getSelections. The nested lists are locals in the static block, created before the root
 * list that embeds them.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import kotlin.collections.CollectionsKt;
import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.UserStatsTypeSchema;
import app.graphql2.UserTypeSchema;

import java.util.List;

public final class UserStatsQuery {
    public static final UserStatsQuery INSTANCE = new UserStatsQuery();
    private static final List userStatsQueryFields;

    private UserStatsQuery() {}

    public final List<? extends CompiledSelection> getSelections() {
        return userStatsQueryFields;
    }

    static {
        List isFleetDriverFields = CollectionsKt.listOf((new CompiledField.Builder("isFleetDriver", BooleanScalarType.Companion.getType())).build());
        // activeAccount is nullable and selects only the nullable isFleetDriver.
        List activeAccountFields = CollectionsKt.listOf((new CompiledField.Builder("activeAccount", AccountTypeDescriptor.Companion.getAccountType())).selections(isFleetDriverFields).build());
        // Both statistics are nullable Floats.
        List statsFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("totalKwh", FloatScalarType.Companion.getType())).build(), (new CompiledField.Builder("co2Saved", FloatScalarType.Companion.getType())).build()});
        // Two root fields; each can come back null independently of the other.
        userStatsQueryFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("me", UserTypeSchema.Companion.getType())).selections(activeAccountFields).build(), (new CompiledField.Builder("userStats", UserStatsTypeSchema.Companion.getType())).selections(statsFields).build()});
    }
}
