package app.graphql.fields;

import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import i6.q_2;
import i6.s_2;

import java.util.List;

import qo.v_2;

/**
 * Vehicle detail fields.
 */
public final class VehicleFields {
   public static final VehicleFields INSTANCE = new VehicleFields();
   private static final List vehicleDetailFields;

   private VehicleFields() {
   }

   /**
    * Returns the same list instance on every call.
    */
   public final List getVehicleFields() {
      return vehicleDetailFields;
   }

   static {
      // One flat list with no nested selections, so it depends on no other list being built first.
      // The strings are the selected field names: renaming a string changes what is selected,
      // while renaming the Java field does not. Both rangeReal and rangeRealMiles are selected.
      vehicleDetailFields = v_2.p(new q_2[]{new q_2.a_2("availabilityDateFrom", StringScalarType.Companion.getType()).b(), new q_2.a_2("availabilityDateTo", StringScalarType.Companion.getType()).b(), new q_2.a_2("vehicleMake", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("vehicleModelVersion", StringScalarType.Companion.getType()).b(), new q_2.a_2("vehicleModel", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("octoEvDbId", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("rangeReal", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("rangeRealMiles", IntScalarType.Companion.getType()).b(), new q_2.a_2("batteryCapacityFull", s_2.b(FloatScalarType.Companion.getType())).b(), new q_2.a_2("batteryCapacityUseable", s_2.b(FloatScalarType.Companion.getType())).b(), new q_2.a_2("chargePlug", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("fastchargePlug", StringScalarType.Companion.getType()).b(), new q_2.a_2("chargeStandardPower", s_2.b(FloatScalarType.Companion.getType())).b(), new q_2.a_2("fastchargePowerMax", IntScalarType.Companion.getType()).b(), new q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new q_2.a_2("isHybrid", s_2.b(BooleanScalarType.Companion.getType())).b()});
   }
}
