/*
 * Holds the selection for the delete-user-vehicle mutation, built once at class initialization: a
 * deactivateAccount-style root named deleteUserVehicle and typed by DeleteUserVehicleType, a pk
 * entry built from CommonFields.Companion.getPrimaryKey2, and one success entry of the boolean
 * scalar type.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.DeleteUserVehicleType;

import java.util.List;

/** Compiled selection set of the delete-user-vehicle mutation. */
public final class DeleteUserVehicleMutation {
   public static final DeleteUserVehicleMutation INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      DeleteUserVehicleMutation instance = new DeleteUserVehicleMutation();
      INSTANCE = instance;
      // Must stay before selections, which reads this list as the root's children.
      successSelections = qo.v_2.e((new i6.q_2.a_2("success", BooleanScalarType.Companion.getType())).b());
      selections = qo.v_2.e(
         (new i6.q_2.a_2("deleteUserVehicle", DeleteUserVehicleType.Companion.getType()))
            .a(
               qo.v_2.e((new i6.n_2.a_2(CommonFields.Companion.getPrimaryKey2())).b(new i6.y_2("pk")).a())
            )
            .d(successSelections)
            .b()
      );
   }

   private DeleteUserVehicleMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
