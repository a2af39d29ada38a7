/*
 * Holds the selection tree for the countries query, built once in the static initializer and
 * returned by getSelections. Five country entries (name, alpha2, alpha3, isValidDeliveryLocation
 * and isSignupSupported) sit under node, node sits under edges, and edges sits under the countries
 * root. That root also carries isValidDeliveryLocation and name entries paired with
 * QueryFieldArguments descriptors.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CountryTypeConnectionSchema;
import app.graphql2.CountryTypeEdgeSchema;
import app.graphql2.CountryTypeSchema;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set of the countries query. */
public final class CountriesQuery {
   public static final CountriesQuery INSTANCE;
   private static final List selections;

   static {
      CountriesQuery instance = new CountriesQuery();
      INSTANCE = instance;
      // The innermost list is built first; each following line wraps the previous list, so the
      // statements cannot be reordered.
      List countrySelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("name", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("alpha2", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("alpha3", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("isValidDeliveryLocation", i6.s_2.b(BooleanScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("isSignupSupported", i6.s_2.b(BooleanScalarType.Companion.getType()))).b()});
      List nodeSelections = qo.v_2.e((new i6.q_2.a_2("node", CountryTypeSchema.Companion.getType())).d(countrySelections).b());
      List edgeSelections = qo.v_2.e((new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(CountryTypeEdgeSchema.Companion.getType())))).d(nodeSelections).b());
      QueryFieldArguments.Companion arguments = QueryFieldArguments.Companion;
      // Each root entry pairs a descriptor from the local arguments alias with the string of the
      // same name, isValidDeliveryLocation and name.
      selections = qo.v_2.e(
         (new i6.q_2.a_2("countries", CountryTypeConnectionSchema.Companion.getType()))
            .a(
               qo.v_2.p(
                  new i6.n_2[]{
                     (new i6.n_2.a_2(arguments.getIsValidDeliveryLocation())).b(new i6.y_2("isValidDeliveryLocation")).a(),
                     (new i6.n_2.a_2(arguments.getName())).b(new i6.y_2("name")).a()
                  }
               )
            )
            .d(edgeSelections)
            .b()
      );
   }

   private CountriesQuery() {
   }

   public final List getSelections() {
      return selections;
   }
}
