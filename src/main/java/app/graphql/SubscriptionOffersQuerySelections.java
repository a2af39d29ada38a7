/*
 * Describes the compiled selection of the subscription offers query: a subscriptionOffers
 * connection with five pagination arguments, a non-null list of edges, a nullable node per edge,
 * and 18 fields per offer. Two of those fields, operator and subscriptionMembership, carry their
 * own nested fields. The static initializer builds five levels from the innermost out: operator
 * and membership leaves, offer fields, node, edges, then the root. Each builder takes its child
 * list already built, and only the root is kept in a field.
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
import app.graphql2.DateTimeSchema;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.FloatScalarType;
import app.graphql2.DecimalScalarType;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionMembershipTypeFields;
import app.graphql2.SubscriptionOfferCategory;
import app.graphql2.SubscriptionOfferType;
import app.graphql2.SubscriptionOfferTypeConnection;
import app.graphql2.SubscriptionOfferTypeEdge;
import app.graphql2.SubscriptionPeriodTimeUnit;
import app.graphql2.SubscriptionsSubscriptionDiscountCategoryChoices;
import app.graphql2.UserSubscriptionStatus;

import java.util.List;

/** Compiled selection set of the subscription offers query. */
public final class SubscriptionOffersQuerySelections {
   public static final SubscriptionOffersQuerySelections INSTANCE;
   private static final List selections;

   static {
      SubscriptionOffersQuerySelections instance = new SubscriptionOffersQuerySelections();
      INSTANCE = instance;
      // Operator fields: name, id and __typename are wrapped non-null, while logoDark and pk may
      // be null. pk is nullable here but non-null on the offer and on the membership.
      List operatorSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("logoDark", StringScalarType.Companion.getType())).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pk", IntScalarType.Companion.getType())).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType()))).build()});
      // Membership fields: pk, isActive and pendingCancellation are non-null, and the three
      // date-time fields activeTo, currentPeriodEnd and trialEnd are nullable DateTimeSchema
      // values.
      List membershipSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType()))).build(), (new CompiledField.Builder("activeTo", DateTimeSchema.Companion.getType())).build(), (new CompiledField.Builder("currentPeriodEnd", DateTimeSchema.Companion.getType())).build(), (new CompiledField.Builder("isActive", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pendingCancellation", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("trialEnd", DateTimeSchema.Companion.getType())).build()});
      // Offer fields in selection order. Only offerDescription, termsAndConditionsUrl and
      // subscriptionMembership lack the non-null wrapper, so the other 15 are declared non-null.
      // operator is a non-null object typed by DisplayOperatorTypeDescriptor, and
      // subscriptionMembership a nullable one typed by SubscriptionMembershipTypeFields.
      // discountRate uses the float scalar while grossFee uses the decimal scalar.
      List offerSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("code", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("operator", new CompiledNotNullType(DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType()))).selections(operatorSelections).build(), (new CompiledField.Builder("offerType", new CompiledNotNullType(SubscriptionOfferCategory.Companion.getType()))).build(), (new CompiledField.Builder("discountRate", new CompiledNotNullType(FloatScalarType.Companion.getType()))).build(), (new CompiledField.Builder("discountCategory", new CompiledNotNullType(SubscriptionsSubscriptionDiscountCategoryChoices.Companion.getType()))).build(), (new CompiledField.Builder("shortOfferSummary", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("offerDescription", StringScalarType.Companion.getType())).build(), (new CompiledField.Builder("termsDescription", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("subscriptionPeriodUnit", new CompiledNotNullType(SubscriptionPeriodTimeUnit.Companion.getType()))).build(), (new CompiledField.Builder("subscriptionPeriodLength", new CompiledNotNullType(IntScalarType.Companion.getType()))).build(), (new CompiledField.Builder("termsAndConditionsUrl", StringScalarType.Companion.getType())).build(), (new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType()))).build(), (new CompiledField.Builder("statusForAccount", new CompiledNotNullType(UserSubscriptionStatus.Companion.getType()))).build(), (new CompiledField.Builder("grossFee", new CompiledNotNullType(DecimalScalarType.Companion.getType()))).build(), (new CompiledField.Builder("currencyCode", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("subscriptionMembership", SubscriptionMembershipTypeFields.Companion.getSubscriptionMembershipType())).selections(membershipSelections).build(), (new CompiledField.Builder("trialLength", new CompiledNotNullType(IntScalarType.Companion.getType()))).build()});
      // A single nullable node per edge, holding the offer fields built above.
      List nodeSelections = CollectionsKt.listOf((new CompiledField.Builder("node", SubscriptionOfferType.Companion.getType())).selections(offerSelections).build());
      // Non-null list of edges whose single items are not wrapped, so an edge may be null.
      List edgeSelections = CollectionsKt.listOf((new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(SubscriptionOfferTypeEdge.Companion.getType())))).selections(nodeSelections).build());
      // Local alias for the companion that supplies the argument descriptors used below.
      QueryFieldArguments.Companion arguments = QueryFieldArguments.Companion;
      // Five arguments, each given a CompiledVariable named after the argument: after, before,
      // first, last and offset. The descriptor getters are getAfter, getBefore, getPageFirst,
      // getLast and getPageOffset, so the variable strings, not the getter names, must match the
      // query's declared variables.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder(
                     "subscriptionOffers", SubscriptionOfferTypeConnection.Companion.getType()
               )
            )
            .arguments(
               CollectionsKt.listOf(
                  new CompiledArgument[]{
                     (new CompiledArgument.Builder(arguments.getAfter())).value(new CompiledVariable("after")).build(),
                     (new CompiledArgument.Builder(arguments.getBefore())).value(new CompiledVariable("before")).build(),
                     (new CompiledArgument.Builder(arguments.getPageFirst())).value(new CompiledVariable("first")).build(),
                     (new CompiledArgument.Builder(arguments.getLast())).value(new CompiledVariable("last")).build(),
                     (new CompiledArgument.Builder(arguments.getPageOffset())).value(new CompiledVariable("offset")).build()
                  }
               )
            )
            .selections(edgeSelections)
            .build()
      );
   }

   private SubscriptionOffersQuerySelections() {
   }

   /**
    * Returns the root list built at class initialization; every call gets the same list object.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
