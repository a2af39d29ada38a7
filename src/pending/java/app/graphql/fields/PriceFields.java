package app.graphql.fields;

import app.graphql2.CurrencyTypeSchema;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import i6.q_2;
import i6.r_2;
import i6.s_2;
import i6.w_2;

import java.util.List;

import qo.v_2;

/**
 * Price-related GraphQL fields.
 */
public final class PriceFields {
   /**
    * Holds only static lists; every getter returns a list built once in the static block, the same
    * instance on every call.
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

   public final List getPriceFields() {
      return priceFields;
   }

   static {
      // stringType, currencyType and intType are assigned inside their first use and read again
      // later, so those first uses must stay ahead of the later reads or the block no longer
      // compiles.
      StringScalarType.Companion stringType;
      q_2 typenameField = new q_2.a_2("__typename", s_2.b((stringType = StringScalarType.Companion).getType())).b();
      r_2.a_2 currencyFragment = new r_2.a_2("CurrencyType", v_2.e("CurrencyType"));
      CurrencyTypeFields currencyTypeFields = CurrencyTypeFields.INSTANCE;
      // Each rate gets its own currency list, always __typename plus the CurrencyType entry.
      // CurrencyTypeFields must already have its fields when this runs.
      consumptionRateCurrencyFields = v_2.p(new w_2[]{typenameField, currencyFragment.b(currencyTypeFields.getFields()).a()});
      CurrencyTypeSchema.Companion currencyType;
      IntScalarType.Companion intType;
      consumptionRateFields = v_2.p(new q_2[]{new q_2.a_2("currencyDetails", (currencyType = CurrencyTypeSchema.Companion).getType()).d(consumptionRateCurrencyFields).b(),
              new q_2.a_2("unitAmount", (intType = IntScalarType.Companion).getType()).b(), new q_2.a_2("perUnit", stringType.getType()).b()});
      timeRateCurrencyFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(),
              new r_2.a_2("CurrencyType", v_2.e("CurrencyType")).b(currencyTypeFields.getFields()).a()});
      timeRateFields = v_2.p(new q_2[]{new q_2.a_2("currencyDetails", currencyType.getType()).d(timeRateCurrencyFields).b(), new q_2.a_2("unitAmount", intType.getType()).b(),
              new q_2.a_2("perUnit", stringType.getType()).b()});
      parkingTimeRateCurrencyFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(),
              new r_2.a_2("CurrencyType", v_2.e("CurrencyType")).b(currencyTypeFields.getFields()).a()});
      parkingTimeRateFields = v_2.p(new q_2[]{new q_2.a_2("currencyDetails", currencyType.getType()).d(parkingTimeRateCurrencyFields).b(), new q_2.a_2("unitAmount", intType.getType()).b(),
              new q_2.a_2("perUnit", stringType.getType()).b()});
      connectionFeeCurrencyFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(),
              new r_2.a_2("CurrencyType", v_2.e("CurrencyType")).b(currencyTypeFields.getFields()).a()});
      // Unlike the three rate types, ConnectionFee has no perUnit entry.
      connectionFeeFields = v_2.p(new q_2[]{new q_2.a_2("currencyDetails", currencyType.getType()).d(connectionFeeCurrencyFields).b(), new q_2.a_2("unitAmount", intType.getType()).b()});
      // Nests all four rate lists, so it must stay after their assignments or it no longer
      // compiles. Only ConsumptionRate, TimeRate, ParkingTimeRate and ConnectionFee get
      // type-specific entries.
      priceFields = v_2.p(new w_2[]{new q_2.a_2("__typename", s_2.b(stringType.getType())).b(), new q_2.a_2("formattedValue", stringType.getType()).b(),
              new r_2.a_2("ConsumptionRate", v_2.e("ConsumptionRate")).b(consumptionRateFields).a(),
              new r_2.a_2("TimeRate", v_2.e("TimeRate")).b(timeRateFields).a(),
              new r_2.a_2("ParkingTimeRate", v_2.e("ParkingTimeRate")).b(parkingTimeRateFields).a(),
              new r_2.a_2("ConnectionFee", v_2.e("ConnectionFee")).b(connectionFeeFields).a()});
   }
}
