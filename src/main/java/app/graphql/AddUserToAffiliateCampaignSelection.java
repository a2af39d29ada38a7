/*
 * Builds the compiled addUserToAffiliateCampaign field. It passes the operation variable code into
 * the argument definition that CommonFields gives as getCode2, and it selects only success.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AddUserToAffiliateCampaignType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addUserToAffiliateCampaign} field. */
public final class AddUserToAffiliateCampaignSelection {
    public static final AddUserToAffiliateCampaignSelection INSTANCE = new AddUserToAffiliateCampaignSelection();
    /**
     * Unlike the addSavedRoute field, success is declared with the plain Boolean type, so the
     * response may carry null for it.
     */
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("addUserToAffiliateCampaign", AddUserToAffiliateCampaignType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getCode2()).value(new CompiledVariable("code")).build())).selections(AddUserToAffiliateCampaignSelection.successSelections).build());

    private AddUserToAffiliateCampaignSelection() {
    }

    /**
     * Returns the shared static list itself, not a copy, so every call sees the same object.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
