/*
 * Builds the compiled selections for one price component: a __typename and formattedValue read for
 * every component, plus one fragment per rate kind that adds rate-specific fields. Consumption,
 * time and parking-time rates each select currencyDetails, unitAmount and perUnit, while the
 * connection fee selects only currencyDetails and unitAmount. Each currencyDetails object is read
 * through a CurrencyType fragment whose fields come from CurrencyTypeFields. ChargingSessionFields
 * nests the result under its PriceComponent fragment.
 */
package app.graphql.fields;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.CurrencyTypeSchema;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Price-related GraphQL fields.
 */
public final class PriceFields {
   /**
    * The constructor is empty, so all selection data lives in the static fields.
    */
   public static final PriceFields INSTANCE = new PriceFields();
   private static final List consumptionRateCurrencyFields;
   private static final List consumptionRateFields;
   private static final List timeRateCurrencyFields;
   private static final List timeRateFields;
   private static final List parkingTimeRateCurrencyFields;
   private static final List parkingTimeRateFields;
   private static final List connectionFeeCurrencyFields;
   private static final List connectionFeeFields;
   private static final List priceFields;

   private PriceFields() {
   }

   /**
    * Returns the shared static list, which ChargingSessionFields places inside its PriceComponent
    * fragment.
    */
   public final List<? extends CompiledSelection> getPriceFields() {
      return priceFields;
   }

   static {
      StringScalarType.Companion stringType;
      // Built once and used only for the consumption-rate currency list. The other three currency
      // lists build their own __typename field.
      CompiledField typenameField = new CompiledField.Builder("__typename", new CompiledNotNullType((stringType = StringScalarType.Companion).getType())).build();
      // The type condition and the only possible type are both CurrencyType. This builder is
      // completed with build() a single time, in the next statement.
      CompiledFragment.Builder currencyFragment = new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType"));
      // Reading INSTANCE here makes CurrencyTypeFields initialise first, so its field list is
      // ready before any currency list is built.
      CurrencyTypeFields currencyTypeFields = CurrencyTypeFields.INSTANCE;
      consumptionRateCurrencyFields = CollectionsKt.listOf(new CompiledSelection[]{typenameField, currencyFragment.selections(currencyTypeFields.getFields()).build()});
      CurrencyTypeSchema.Companion currencyType;
      IntScalarType.Companion intType;
      // currencyDetails, unitAmount and perUnit are all nullable, and currencyType and intType
      // receive their first assignments here for reuse by the later rate lists.
      consumptionRateFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("currencyDetails", (currencyType = CurrencyTypeSchema.Companion).getType()).selections(consumptionRateCurrencyFields).build(),
              new CompiledField.Builder("unitAmount", (intType = IntScalarType.Companion).getType()).build(), new CompiledField.Builder("perUnit", stringType.getType()).build()});
      // Has the same shape as the consumption-rate currency list, but is a separate list instance.
      timeRateCurrencyFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType")).selections(currencyTypeFields.getFields()).build()});
      timeRateFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("currencyDetails", currencyType.getType()).selections(timeRateCurrencyFields).build(), new CompiledField.Builder("unitAmount", intType.getType()).build(),
              new CompiledField.Builder("perUnit", stringType.getType()).build()});
      parkingTimeRateCurrencyFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType")).selections(currencyTypeFields.getFields()).build()});
      parkingTimeRateFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("currencyDetails", currencyType.getType()).selections(parkingTimeRateCurrencyFields).build(), new CompiledField.Builder("unitAmount", intType.getType()).build(),
              new CompiledField.Builder("perUnit", stringType.getType()).build()});
      connectionFeeCurrencyFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
              new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType")).selections(currencyTypeFields.getFields()).build()});
      // Unlike the other three rate kinds, the connection fee selects no perUnit.
      connectionFeeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("currencyDetails", currencyType.getType()).selections(connectionFeeCurrencyFields).build(), new CompiledField.Builder("unitAmount", intType.getType()).build()});
      // Each fragment's possible types contain just its own name. For example, an item whose
      // __typename is "TimeRate" picks up timeRateFields, while a VAT or CannotShowPrice item gets
      // only __typename and formattedValue.
      priceFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(), new CompiledField.Builder("formattedValue", stringType.getType()).build(),
              new CompiledFragment.Builder("ConsumptionRate", CollectionsKt.listOf("ConsumptionRate")).selections(consumptionRateFields).build(),
              new CompiledFragment.Builder("TimeRate", CollectionsKt.listOf("TimeRate")).selections(timeRateFields).build(),
              new CompiledFragment.Builder("ParkingTimeRate", CollectionsKt.listOf("ParkingTimeRate")).selections(parkingTimeRateFields).build(),
              new CompiledFragment.Builder("ConnectionFee", CollectionsKt.listOf("ConnectionFee")).selections(connectionFeeFields).build()});
   }
}
