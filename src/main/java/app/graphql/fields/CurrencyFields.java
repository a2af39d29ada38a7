/*
 * Defines the field selections for a currency payment fragment as one flat list of eight scalar
 * fields, six strings and two integers, with no nested selections. Each field is wrapped in
 * CompiledNotNullType, and the INSTANCE singleton hands the list out through getSelections.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of the PaymentCurrency fragment on CurrencyType: every field is required.
 */
public final class CurrencyFields {
   /**
    * Singleton holder; the private constructor below stops other instances from being made.
    */
   public static final CurrencyFields INSTANCE = new CurrencyFields();
   /**
    * Includes minorUnitConversion, isoCode and decimalDigits, the same three fields that
    * CurrencyTypeFields selects on their own.
    */
   private static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledSelection[]{
      new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("namePlural", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("symbol", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("nativeSymbol", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("decimalDigits", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
      new CompiledField.Builder("minorUnitConversion", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
      new CompiledField.Builder("isoCode", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
   });

   private CurrencyFields() {
   }

   /**
    * Returns the same list object on every call.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
