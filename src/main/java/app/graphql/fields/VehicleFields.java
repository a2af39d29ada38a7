/*
 * Describes a flat selection of sixteen vehicle detail fields with no nested objects or fragments.
 * Nine of the fields are required: make, model, octoEvDbId, rangeReal, both battery capacities,
 * chargePlug, chargeStandardPower and isHybrid. The remaining seven may be null.
 */
package app.graphql.fields;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Vehicle detail fields.
 */
public final class VehicleFields {
   public static final VehicleFields INSTANCE = new VehicleFields();
   private static final List vehicleDetailFields;

   private VehicleFields() {
   }

   /**
    * Returns the single static list, and the getter name differs from the field name
    * vehicleDetailFields.
    */
   public final List<? extends CompiledSelection> getVehicleFields() {
      return vehicleDetailFields;
   }

   static {
      // The availability dates are typed as plain strings rather than date-time scalars, and
      // rangeRealMiles, fastchargePowerMax and pk are nullable integers. Battery capacities and
      // chargeStandardPower are required floats, while fastchargePowerMax is an integer.
      vehicleDetailFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("availabilityDateFrom", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("availabilityDateTo", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("vehicleMake", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("vehicleModelVersion", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("vehicleModel", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("octoEvDbId", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("rangeReal", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("rangeRealMiles", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("batteryCapacityFull", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(), new CompiledField.Builder("batteryCapacityUseable", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(), new CompiledField.Builder("chargePlug", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("fastchargePlug", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("chargeStandardPower", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(), new CompiledField.Builder("fastchargePowerMax", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("isHybrid", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build()});
   }
}
