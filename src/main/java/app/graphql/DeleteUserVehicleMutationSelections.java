/*
 * Describes the compiled selection of the deleteUserVehicle mutation: the root field takes one
 * argument, built from CommonFields.Companion.getPrimaryKey2 and fed from the variable named pk,
 * and reads back a nullable boolean success. It is built once in the static initializer, leaf list
 * first, and getSelections returns it unchanged.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.DeleteUserVehicleType;

import java.util.List;

/** Compiled selection set of the delete-user-vehicle mutation. */
public final class DeleteUserVehicleMutationSelections {
   public static final DeleteUserVehicleMutationSelections INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      DeleteUserVehicleMutationSelections instance = new DeleteUserVehicleMutationSelections();
      INSTANCE = instance;
      successSelections = CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build());
      // The variable name pk must match the name the mutation declares for it, because a
      // CompiledVariable is resolved by name against the operation's variables.
      selections = CollectionsKt.listOf(
         (new CompiledField.Builder("deleteUserVehicle", DeleteUserVehicleType.Companion.getType()))
            .arguments(
               CollectionsKt.listOf((new CompiledArgument.Builder(CommonFields.Companion.getPrimaryKey2())).value(new CompiledVariable("pk")).build())
            )
            .selections(successSelections)
            .build()
      );
   }

   private DeleteUserVehicleMutationSelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
