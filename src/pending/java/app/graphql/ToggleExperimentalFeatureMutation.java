/*
 * Holds the selection for the toggleExperimentalFeature mutation, built once at class
 * initialization. Its root, typed by ToggleExperimentalFeatureSchema, carries featureName and
 * isEnabled entries from CommonFields and one success entry of the boolean scalar type beneath it.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ToggleExperimentalFeatureSchema;

import java.util.List;

/** Compiled selection set of the toggle-experimental-feature mutation. */
public final class ToggleExperimentalFeatureMutation {
   public static final ToggleExperimentalFeatureMutation INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      ToggleExperimentalFeatureMutation instance = new ToggleExperimentalFeatureMutation();
      INSTANCE = instance;
      // Assigned before selections, which reads it as the root's child list; a blank final cannot
      // be read by simple name before assignment.
      successSelections = qo.v_2.e((new i6.q_2.a_2("success", BooleanScalarType.Companion.getType())).b());
      // The two root entries pair getFeatureName and getIsEnabled with the strings featureName and
      // isEnabled.
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2(
                     "toggleExperimentalFeature", ToggleExperimentalFeatureSchema.Companion.getType()
                  )
            )
            .a(
               qo.v_2.p(
                  new i6.n_2[]{
                     (new i6.n_2.a_2(CommonFields.Companion.getFeatureName())).b(new i6.y_2("featureName")).a(),
                     (new i6.n_2.a_2(CommonFields.Companion.getIsEnabled())).b(new i6.y_2("isEnabled")).a()
                  }
               )
            )
            .d(successSelections)
            .b()
      );
   }

   private ToggleExperimentalFeatureMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
