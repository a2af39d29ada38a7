/*
 * Describes the compiled selection of the toggleExperimentalFeature mutation: two arguments,
 * featureName and isEnabled, each fed from the operation variable of the same name, and a nullable
 * boolean success read back. Built once in the static initializer, leaf list first, and returned
 * by getSelections to every caller.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ToggleExperimentalFeatureSchema;

import java.util.List;

/** Compiled selection set of the toggle-experimental-feature mutation. */
public final class ToggleExperimentalFeatureSelection {
   public static final ToggleExperimentalFeatureSelection INSTANCE;
   private static final List selections;
   /**
    * Child list of the root field; assigned before selections, which reads it.
    */
   private static final List successSelections;

   static {
      ToggleExperimentalFeatureSelection instance = new ToggleExperimentalFeatureSelection();
      INSTANCE = instance;
      // success has no non-null wrapper, so a null value is permitted.
      successSelections = CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build());
      // The isEnabled descriptor comes from CommonFields.Companion.isEnabled() and featureName
      // from getFeatureName; the field type comes from ToggleExperimentalFeatureSchema.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder(
                     "toggleExperimentalFeature", ToggleExperimentalFeatureSchema.Companion.getType()
                  )
            )
            .arguments(
               CollectionsKt.listOf(
                  new CompiledArgument[]{
                     (new CompiledArgument.Builder(CommonFields.Companion.getFeatureName())).value(new CompiledVariable("featureName")).build(),
                     (new CompiledArgument.Builder(CommonFields.Companion.isEnabled())).value(new CompiledVariable("isEnabled")).build()
                  }
               )
            )
            .selections(successSelections)
            .build()
      );
   }

   private ToggleExperimentalFeatureSelection() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
