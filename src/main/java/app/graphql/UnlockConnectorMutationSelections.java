/*
 * Describes the compiled selection of the unlockConnector mutation: one argument fed from the
 * session variable, and a nullable boolean success read back. The static initializer builds the
 * leaf list first and then the root field, which takes it as its selections. The finished root is
 * shared through getSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UnlockConnectorSchema;

import java.util.List;

/** Compiled selection set of the unlock-connector mutation. */
public final class UnlockConnectorMutationSelections {
   public static final UnlockConnectorMutationSelections INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      UnlockConnectorMutationSelections instance = new UnlockConnectorMutationSelections();
      INSTANCE = instance;
      successSelections = CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build());
      // The argument descriptor comes from CommonFields.Companion.getSession3 and its value is a
      // CompiledVariable named session, so the session is supplied at execution time through the
      // operation's variables.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder(
                     "unlockConnector", UnlockConnectorSchema.Companion.getType()
                  )
            )
            .arguments(
               CollectionsKt.listOf(
                  (new CompiledArgument.Builder(CommonFields.Companion.getSession3())).value(new CompiledVariable("session")).build()
               )
            )
            .selections(successSelections)
            .build()
      );
   }

   private UnlockConnectorMutationSelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
