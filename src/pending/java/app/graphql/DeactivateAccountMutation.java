/*
 * Holds the selection for the deactivate-account mutation, built once at class initialization: a
 * deactivateAccount root typed by DeactivateAccountSchema, with a single success entry of the
 * boolean scalar type beneath it.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.DeactivateAccountSchema;

import java.util.List;

/** Compiled selection set of the deactivate-account mutation. */
public final class DeactivateAccountMutation {
   public static final DeactivateAccountMutation INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      DeactivateAccountMutation instance = new DeactivateAccountMutation();
      INSTANCE = instance;
      // Assigned first because the next statement reads it as the root's child list.
      successSelections = qo.v_2.e((new i6.q_2.a_2("success", BooleanScalarType.Companion.getType())).b());
      selections = qo.v_2.e((new i6.q_2.a_2("deactivateAccount", DeactivateAccountSchema.Companion.getType())).d(successSelections).b());
   }

   private DeactivateAccountMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
