/*
 * Holds the selection for the unlockConnector mutation, built once at class initialization. Its
 * root, typed by UnlockConnectorSchema, carries a session entry from
 * CommonFields.Companion.getSession3 and one success entry of the boolean scalar type beneath it.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UnlockConnectorSchema;

import java.util.List;

/** Compiled selection set of the unlock-connector mutation. */
public final class UnlockConnectorMutation {
   public static final UnlockConnectorMutation INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      UnlockConnectorMutation instance = new UnlockConnectorMutation();
      INSTANCE = instance;
      // Built first because the root statement below reads it.
      successSelections = qo.v_2.e((new i6.q_2.a_2("success", BooleanScalarType.Companion.getType())).b());
      // The root's single extra entry pairs getSession3 with the string session.
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2(
                     "unlockConnector", UnlockConnectorSchema.Companion.getType()
                  )
            )
            .a(
               qo.v_2.e(
                  (new i6.n_2.a_2(CommonFields.Companion.getSession3())).b(new i6.y_2("session")).a()
               )
            )
            .d(successSelections)
            .b()
      );
   }

   private UnlockConnectorMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
