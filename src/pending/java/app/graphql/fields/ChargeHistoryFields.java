/*
 * Describes a charge-history item made of writtenOff, periodStart, periodEnd, operator, kwhUsed,
 * includesDiscount and location. The operator and location entries each nest a smaller list built
 * earlier in the same static block. The operator part selects pk and logoDark, and the location
 * part selects address, coordinates, chargingLocationPk and __typename.
 */
package app.graphql.fields;

import app.graphql2.BooleanScalarType;
import app.graphql2.CoordinatesType;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.EjnLocationTypeOperation;
import app.graphql2.IntScalarType;
import app.graphql2.OperatorTypeFields;
import app.graphql2.StringScalarType;

import i6.q_2;
import i6.s_2;

import java.util.List;

import qo.v_2;

/**
 * Charge history item fields.
 */
public final class ChargeHistoryFields {
   /**
    * The constructor does nothing, so INSTANCE only gives access to the getter.
    */
   public static final ChargeHistoryFields INSTANCE = new ChargeHistoryFields();
   private static final List operatorFields;
   private static final List LocationAddressFieldsSchema;
   private static final List chargeHistoryFields;

   private ChargeHistoryFields() {
   }

   /**
    * Returns the static list as a raw List, unlike the typed getters of the other field classes.
    */
   public final List getChargeHistoryFields() {
      return chargeHistoryFields;
   }

   static {
      // stringType is first assigned inside the logoDark entry and then reused for the location
      // fields.
      StringScalarType.Companion stringType;
      operatorFields = v_2.p(new q_2[]{new q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new q_2.a_2("logoDark", (stringType = StringScalarType.Companion).getType()).b()});
      // Must be built before chargeHistoryFields, which nests it under location.
      LocationAddressFieldsSchema = v_2.p(new q_2[]{new q_2.a_2("address", stringType.getType()).b(), new q_2.a_2("coordinates", s_2.b(CoordinatesType.Companion.getType())).b(),
              new q_2.a_2("chargingLocationPk", s_2.b(stringType.getType())).b(), new q_2.a_2("__typename", s_2.b(stringType.getType())).b()});
      BooleanScalarType.Companion booleanType;
      DateTimeSchema.Companion dateTimeType;
      // operatorFields and LocationAddressFieldsSchema are both referenced here, so reordering
      // this statement above their assignments would nest null lists. booleanType and dateTimeType
      // are each assigned at their first use and reused for includesDiscount and periodEnd.
      chargeHistoryFields = v_2.p(new q_2[]{new q_2.a_2("writtenOff", s_2.b((booleanType = BooleanScalarType.Companion).getType())).b(),
              new q_2.a_2("periodStart", s_2.b((dateTimeType = DateTimeSchema.Companion).getType())).b(), new q_2.a_2("periodEnd", s_2.b(dateTimeType.getType())).b(),
              new q_2.a_2("operator", s_2.b(OperatorTypeFields.INSTANCE.invoke())).d(operatorFields).b(), new q_2.a_2("kwhUsed", s_2.b(DecimalScalarType.Companion.getType())).b(),
              new q_2.a_2("includesDiscount", s_2.b(booleanType.getType())).b(), new q_2.a_2("location", s_2.b(EjnLocationTypeOperation.companion.getOperationType())).d(LocationAddressFieldsSchema).b()});
   }
}
