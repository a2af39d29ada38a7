/*
 * Builds the Apollo compiled selection tree for one charging session, in the form Apollo uses to
 * read a response of that shape. A single static block builds each leaf list first and then nests
 * it into its parent, ending with sessionFields, the only list exposed through the getter. The
 * nesting runs session → evse → location → operator → iacConfigOptions, plus session → connector →
 * priceComponents, which delegates to PriceFields. Fields wrapped in CompiledNotNullType are
 * required; every other field may be null in the response.
 */
package app.graphql.fields;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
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

import java.util.List;

/**
 * Charging session-related GraphQL fields.
 */
public final class ChargingSessionFields {
   /**
    * The constructor does nothing and all state is static, so creating INSTANCE before the static
    * block runs reads none of the lists.
    */
   public static final ChargingSessionFields INSTANCE = new ChargingSessionFields();
   /**
    * Each list below is assigned once in the static block and then shared by reference as the
    * child selections of a parent field.
    */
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
    * Returns the static list itself, so every caller shares the one tree built at class
    * initialisation.
    */
   public final List<? extends CompiledSelection> getSessionFields() {
      return sessionFields;
   }

   static {
      // These locals are assigned inside the first expression that uses them and reused
      // afterwards. Because of Java's definite-assignment rule, moving a later use ahead of that
      // first assignment stops the class from compiling.
      DecimalScalarType.Companion decimalType;
      StringScalarType.Companion stringType;
      // Both fields are non-null, so whenever approxSpend is present it carries an amount and a
      // currency.
      amountFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("amount", new CompiledNotNullType((decimalType = DecimalScalarType.Companion).getType())).build(),
              new CompiledField.Builder("currency", new CompiledNotNullType((stringType = StringScalarType.Companion).getType())).build()});
      BooleanScalarType.Companion booleanType;
      IntScalarType.Companion intType;
      // Built before operatorFields because it becomes the selection set of the operator's
      // iacConfigOptions field.
      planSettingsFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("isPlugInSecond", new CompiledNotNullType((booleanType = BooleanScalarType.Companion).getType())).build(),
              new CompiledField.Builder("timeoutSeconds", new CompiledNotNullType((intType = IntScalarType.Companion).getType())).build()});
      // Of the nine operator fields only pk and __typename are required, so a maintainer can
      // expect nulls for the contact details, logo and isGreenEnergy.
      operatorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name", stringType.getType()).build(), new CompiledField.Builder("logoDark", stringType.getType()).build(),
              new CompiledField.Builder("supportPhoneNumber", stringType.getType()).build(), new CompiledField.Builder("supportEmail", stringType.getType()).build(),
              new CompiledField.Builder("supportWebsite", stringType.getType()).build(), new CompiledField.Builder("isGreenEnergy", booleanType.getType()).build(),
              new CompiledField.Builder("iacConfigOptions", BaseIacOptionsOperation.Companion.getOperationType()).selections(planSettingsFields).build(), new CompiledField.Builder("pk", new CompiledNotNullType(intType.getType())).build(),
              new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
      // pk and chargingLocationPk are the only required location fields, and operatorFields must
      // already exist here because it is nested under operator.
      locationDetailsFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", new CompiledNotNullType(intType.getType())).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledField.Builder("name", stringType.getType()).build(), new CompiledField.Builder("address", stringType.getType()).build(), new CompiledField.Builder("city", stringType.getType()).build(),
              new CompiledField.Builder("postalCode", stringType.getType()).build(), new CompiledField.Builder("country", stringType.getType()).build(),
              new CompiledField.Builder("operator", GenericOperatorInterfaceSchema.Companion.getType()).selections(operatorFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
      // location is non-null and carries locationDetailsFields, so an evse always leads to a
      // location object, while physicalReference may be null.
      evseFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", new CompiledNotNullType(intType.getType())).build(), new CompiledField.Builder("physicalReference", stringType.getType()).build(),
              new CompiledField.Builder("location", new CompiledNotNullType(EjnLocationTypeOperation.Companion.getOperationType())).selections(locationDetailsFields).build()});
      // __typename comes first so each price component can be matched against the fragment. The
      // fragment's possible types list six names, so an item whose __typename is "VAT" still
      // receives everything from PriceFields even though none of PriceFields' inner fragments
      // names VAT.
      priceComponentsFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledFragment.Builder("PriceComponent",
              CollectionsKt.listOf(new String[]{"VAT", "CannotShowPrice", "ConnectionFee", "ConsumptionRate", "ParkingTimeRate",
              "TimeRate"})).selections(PriceFields.INSTANCE.getPriceFields()).build()});
      // CompiledListType wraps a nullable element type and is not itself wrapped in
      // CompiledNotNullType, so both the priceComponents list and each of its entries may be null.
      connectorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("kilowatts", intType.getType()).build(), new CompiledField.Builder("speed", Speeds.Companion.getType()).build(),
              new CompiledField.Builder("priceComponents", new CompiledListType(PriceComponentSchema.Companion.getType())).selections(priceComponentsFields).build()});
      // The inner status is a required SessionStatus enum value.
      statusFields = CollectionsKt.listOf(new CompiledField.Builder("status", new CompiledNotNullType(SessionStatus.Companion.getType())).build());
      // The outer field, also named status, holds a required object that nests statusFields, so
      // the enum value is read at status.status.
      sessionStatusFields = CollectionsKt.listOf(new CompiledField.Builder("status", new CompiledNotNullType(ChargingSessionStatusTypeSchema.Companion.getType())).selections(statusFields).build());
      // dateTimeType is first assigned in the createdAt field and then reused for updatedAt.
      DateTimeSchema.Companion dateTimeType;
      // Must stay last because it nests amountFields, evseFields, connectorFields and
      // sessionStatusFields. The nested status selection sits under the RenneLioSessionType
      // name, not among the shared fields.
      sessionFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledField.Builder("sessionType", new CompiledNotNullType(ChargingSessionTypeChoice.Companion.getType())).build(),
              new CompiledField.Builder("createdAt", new CompiledNotNullType((dateTimeType = DateTimeSchema.Companion).getType())).build(), new CompiledField.Builder("soc", decimalType.getType()).build(),
              new CompiledField.Builder("approxSpend", ApproximateSpendType.Companion.getType()).selections(amountFields).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(dateTimeType.getType())).build(),
              new CompiledField.Builder("basicStatus", new CompiledNotNullType(BasicSessionStatus.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(intType.getType())).build(),
              new CompiledField.Builder("kwh", decimalType.getType()).build(), new CompiledField.Builder("pk", intType.getType()).build(),
              new CompiledField.Builder("evse", new CompiledNotNullType(EJNEVSETypeType.Companion.getType())).selections(evseFields).build(), new CompiledField.Builder("connector", EJNConnectorTypeType.Companion.getType()).selections(connectorFields).build(),
              new CompiledFragment.Builder("RenneLioSessionType", CollectionsKt.listOf("RenneLioSessionType")).selections(sessionStatusFields).build()});
   }
}
