/*
 * Describes, as an Apollo compiled selection tree, what the countries query reads: a countries
 * connection field taking two variable-bound arguments, a non-null list of edges, a node on each
 * edge, and five non-null scalar fields per country. The static initializer builds the tree from
 * the leaves up, because each parent builder receives its finished child list. The one shared
 * instance only hands that root list out through getSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CountryTypeConnectionSchema;
import app.graphql2.CountryTypeEdgeSchema;
import app.graphql2.CountryTypeSchema;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set of the countries query. */
public final class CountriesSelections {
   public static final CountriesSelections INSTANCE;
   /**
    * Root of the tree, a one-element list holding the countries field; assigned once in the static
    * initializer and returned to every caller.
    */
   private static final List selections;

   static {
      CountriesSelections instance = new CountriesSelections();
      INSTANCE = instance;
      List countrySelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("alpha2", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("alpha3", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("isValidDeliveryLocation", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("isSignupSupported", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build()});
      List nodeSelections = CollectionsKt.listOf((new CompiledField.Builder("node", CountryTypeSchema.Companion.getType())).selections(countrySelections).build());
      // Only the list is non-null here: CompiledListType sits inside CompiledNotNullType while the
      // edge type itself is not wrapped, so a single edge may be null.
      List edgeSelections = CollectionsKt.listOf((new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(CountryTypeEdgeSchema.Companion.getType())))).selections(nodeSelections).build());
      QueryFieldArguments.Companion arguments = QueryFieldArguments.Companion;
      // Both arguments take CompiledVariable values, so their values are looked up by these names
      // in the operation's variables; the strings must match the variable names the query
      // declares.
      selections = CollectionsKt.listOf(
         (new CompiledField.Builder("countries", CountryTypeConnectionSchema.Companion.getType()))
            .arguments(
               CollectionsKt.listOf(
                  new CompiledArgument[]{
                     (new CompiledArgument.Builder(arguments.isValidDeliveryLocation())).value(new CompiledVariable("isValidDeliveryLocation")).build(),
                     (new CompiledArgument.Builder(arguments.getName())).value(new CompiledVariable("name")).build()
                  }
               )
            )
            .selections(edgeSelections)
            .build()
      );
   }

   private CountriesSelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
