package app.graphql.fields;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CoordinatesType;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.EjnLocationTypeOperation;
import app.graphql2.IntScalarType;
import app.graphql2.OperatorTypeFields;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Charge history item fields.
 */
public final class ChargeHistoryFields {
   public static final ChargeHistoryFields INSTANCE = new ChargeHistoryFields();
   private static final List operatorFields;
   private static final List LocationAddressFieldsSchema;
   private static final List chargeHistoryFields;

   private ChargeHistoryFields() {
   }

   /**
    * Returns the same list instance every time.
    */
   public final List<? extends CompiledSelection> getChargeHistoryFields() {
      return chargeHistoryFields;
   }

   static {
      StringScalarType.Companion stringType;
      // This operator selection is only pk and logoDark, smaller than the operator selection in
      // ChargingSessionFields.
      operatorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("logoDark", (stringType = StringScalarType.Companion).getType()).build()});
      LocationAddressFieldsSchema = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("address", stringType.getType()).build(), new CompiledField.Builder("coordinates", new CompiledNotNullType(CoordinatesType.Companion.getType())).build(),
              new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(stringType.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
      BooleanScalarType.Companion booleanType;
      DateTimeSchema.Companion dateTimeType;
      // Nests operatorFields and LocationAddressFieldsSchema, so it must follow both assignments.
      // The operator type comes from OperatorTypeFields.Companion.invoke(), not a Companion
      // getType() call.
      chargeHistoryFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("writtenOff", new CompiledNotNullType((booleanType = BooleanScalarType.Companion).getType())).build(),
              new CompiledField.Builder("periodStart", new CompiledNotNullType((dateTimeType = DateTimeSchema.Companion).getType())).build(), new CompiledField.Builder("periodEnd", new CompiledNotNullType(dateTimeType.getType())).build(),
              new CompiledField.Builder("operator", new CompiledNotNullType(OperatorTypeFields.Companion.invoke())).selections(operatorFields).build(), new CompiledField.Builder("kwhUsed", new CompiledNotNullType(DecimalScalarType.Companion.getType())).build(),
              new CompiledField.Builder("includesDiscount", new CompiledNotNullType(booleanType.getType())).build(), new CompiledField.Builder("location", new CompiledNotNullType(EjnLocationTypeOperation.Companion.getOperationType())).selections(LocationAddressFieldsSchema).build()});
   }
}
