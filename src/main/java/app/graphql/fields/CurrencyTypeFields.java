/*
 * Keeps the smaller currency selection, made up of three numeric and code fields, as a static list
 * that the INSTANCE singleton returns from getFields.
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
 * Selections of currencyDetailsFragment on CurrencyType: minorUnitConversion, isoCode and
 * decimalDigits, all required.
 */
public final class CurrencyTypeFields {
   public static final CurrencyTypeFields INSTANCE = new CurrencyTypeFields();
   /**
    * These three fields also appear in CurrencyFields, where decimalDigits comes first; here the
    * order starts with minorUnitConversion.
    */
   private static final List<CompiledSelection> fields = CollectionsKt.listOf(new CompiledSelection[]{
      new CompiledField.Builder("minorUnitConversion", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
      new CompiledField.Builder("isoCode", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("decimalDigits", new CompiledNotNullType(IntScalarType.Companion.getType())).build()
   });

   private CurrencyTypeFields() {
   }

   /**
    * Returns the same static list on every call.
    */
   public final List<? extends CompiledSelection> getFields() {
      return fields;
   }
}
