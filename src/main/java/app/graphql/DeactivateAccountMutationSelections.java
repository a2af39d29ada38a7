/*
 * Describes the compiled selection of the deactivate-account mutation: one root field,
 * deactivateAccount, with no arguments, under which only a nullable boolean success is read. The
 * static initializer assigns the leaf list before the root, since the root builder takes it as its
 * child selections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.DeactivateAccountSchema;

import java.util.List;

/** Compiled selection set of the deactivate-account mutation. */
public final class DeactivateAccountMutationSelections {
   public static final DeactivateAccountMutationSelections INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      DeactivateAccountMutationSelections instance = new DeactivateAccountMutationSelections();
      INSTANCE = instance;
      // Assigned before selections: as a blank final it cannot be read by simple name in the next
      // statement until it has been assigned.
      successSelections = CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build());
      selections = CollectionsKt.listOf((new CompiledField.Builder("deactivateAccount", DeactivateAccountSchema.Companion.getType())).selections(successSelections).build());
   }

   private DeactivateAccountMutationSelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
