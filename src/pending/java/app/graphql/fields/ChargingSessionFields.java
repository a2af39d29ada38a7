package app.graphql.fields;

import app.graphql2.ApproximateSpendType;
import app.graphql2.BaseIacOptionsOperation;
import app.graphql2.BasicSessionStatus;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChargingSessionStatusTypeSchema;
import app.graphql2.ChargingSessionTypeChoice;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.EJNConnectorTypeType;
import app.graphql2.EJNEVSETypeType;
import app.graphql2.EjnLocationTypeOperation;
import app.graphql2.GenericOperatorInterfaceSchema;
import app.graphql2.IntScalarType;
import app.graphql2.PriceComponentSchema;
import app.graphql2.SessionStatus;
import app.graphql2.Speeds;
import app.graphql2.StringScalarType;

import i6.q_2;
import i6.r_2;
import i6.s_2;
import i6.w_2;

import java.util.List;

import qo.v_2;

/**
 * Charging session-related GraphQL fields.
 */
public final class ChargingSessionFields {
   public static final ChargingSessionFields INSTANCE = new ChargingSessionFields();
   private static final List amountFields;
   private static final List planSettingsFields;
   private static final List operatorFields;
   private static final List locationDetailsFields;
   private static final List evseFields;
   private static final List priceComponentsFields;
   private static final List connectorFields;
   private static final List statusFields;
   private static final List sessionStatusFields;
   private static final List sessionFields;

   private ChargingSessionFields() {
   }

   /**
    * Returns the same list instance every time.
    */
   public final List getSessionFields() {
      return sessionFields;
   }

   static {
      // decimalType, stringType, booleanType, intType and dateTimeType are assigned inside their
      // first use, so those uses must stay ahead of every later read or the block no longer
      // compiles.
      DecimalScalarType.Companion decimalType;
      StringScalarType.Companion stringType;
      amountFields = v_2.p(new q_2[]{new q_2.a_2("amount", s_2.b((decimalType = DecimalScalarType.Companion).getType())).b(),
              new q_2.a_2("currency", s_2.b((stringType = StringScalarType.Companion).getType())).b()});
      BooleanScalarType.Companion booleanType;
      IntScalarType.Companion intType;
      planSettingsFields = v_2.p(new q_2[]{new q_2.a_2("isPlugInSecond", s_2.b((booleanType = BooleanScalarType.Companion).getType())).b(),
              new q_2.a_2("timeoutSeconds", s_2.b((intType = IntScalarType.Companion).getType())).b()});
      // Nests planSettingsFields under iacConfigOptions. The chain planSettingsFields,
      // operatorFields, locationDetailsFields, evseFields must stay in this order, since each list
      // nests the one before it.
      operatorFields = v_2.p(new q_2[]{new q_2.a_2("name", stringType.getType()).b(), new q_2.a_2("logoDark", stringType.getType()).b(),
              new q_2.a_2("supportPhoneNumber", stringType.getType()).b(), new q_2.a_2("supportEmail", stringType.getType()).b(),
              new q_2.a_2("supportWebsite", stringType.getType()).b(), new q_2.a_2("isGreenEnergy", booleanType.getType()).b(),
              new q_2.a_2("iacConfigOptions", BaseIacOptionsOperation.INSTANCE.getOperationType()).d(planSettingsFields).b(), new q_2.a_2("pk", s_2.b(intType.getType())).b(),
              new q_2.a_2("__typename", s_2.b(stringType.getType())).b()});
      locationDetailsFields = v_2.p(new q_2[]{new q_2.a_2("pk", s_2.b(intType.getType())).b(), new q_2.a_2("chargingLocationPk", s_2.b(stringType.getType())).b(),
              new q_2.a_2("name", stringType.getType()).b(), new q_2.a_2("address", stringType.getType()).b(), new q_2.a_2("city", stringType.getType()).b(),
              new q_2.a_2("postalCode", stringType.getType()).b(), new q_2.a_2("country", stringType.getType()).b(),
              new q_2.a_2("operator", GenericOperatorInterfaceSchema.Companion.getType()).d(operatorFields).b(), new q_2.a_2("__typename", s_2.b(stringType.getType())).b()});
      evseFields = v_2.p(new q_2[]{new q_2.a_2("pk", s_2.b(intType.getType())).b(), new q_2.a_2("physicalReference", stringType.getType()).b(),
              new q_2.a_2("location", s_2.b(EjnLocationTypeOperation.companion.getOperationType())).d(locationDetailsFields).b()});
      // The PriceComponent entry names six types, including VAT and CannotShowPrice, but
      // PriceFields has type-specific entries for only the other four. Reading
      // PriceFields.INSTANCE initializes that class before its list is used.
      priceComponentsFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(),
              new r_2.a_2("PriceComponent",
              v_2.p(new String[]{"VAT", "CannotShowPrice", "ConnectionFee", "ConsumptionRate", "ParkingTimeRate",
              "TimeRate"})).b(PriceFields.INSTANCE.getPriceFields()).a()});
      // Nests priceComponentsFields, so that list must be assigned first.
      connectorFields = v_2.p(new q_2[]{new q_2.a_2("kilowatts", intType.getType()).b(), new q_2.a_2("speed", Speeds.Companion.getType()).b(),
              new q_2.a_2("priceComponents", s_2.a(PriceComponentSchema.Companion.getType())).d(priceComponentsFields).b()});
      statusFields = v_2.e(new q_2.a_2("status", s_2.b(SessionStatus.Companion.getType())).b());
      // The outer status nests statusFields, whose own field is also named status.
      sessionStatusFields = v_2.e(new q_2.a_2("status", s_2.b(ChargingSessionStatusTypeSchema.Companion.getType())).d(statusFields).b());
      DateTimeSchema.Companion dateTimeType;
      // Must stay last because it nests amountFields, evseFields, connectorFields and
      // sessionStatusFields. The nested status selection sits under the RenneLioSessionType
      // name, not among the shared fields.
      sessionFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(),
              new q_2.a_2("sessionType", s_2.b(ChargingSessionTypeChoice.Companion.getType())).b(),
              new q_2.a_2("createdAt", s_2.b((dateTimeType = DateTimeSchema.Companion).getType())).b(), new q_2.a_2("soc", decimalType.getType()).b(),
              new q_2.a_2("approxSpend", ApproximateSpendType.Companion.getType()).d(amountFields).b(), new q_2.a_2("updatedAt", s_2.b(dateTimeType.getType())).b(),
              new q_2.a_2("basicStatus", s_2.b(BasicSessionStatus.Companion.getType())).b(), new q_2.a_2("duration", s_2.b(intType.getType())).b(),
              new q_2.a_2("kwh", decimalType.getType()).b(), new q_2.a_2("pk", intType.getType()).b(),
              new q_2.a_2("evse", s_2.b(EJNEVSETypeType.Companion.getType())).d(evseFields).b(), new q_2.a_2("connector", EJNConnectorTypeType.Companion.getType()).d(connectorFields).b(),
              new r_2.a_2("RenneLioSessionType", v_2.e("RenneLioSessionType")).b(sessionStatusFields).a()});
   }
}
