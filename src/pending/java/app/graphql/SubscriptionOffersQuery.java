/*
 * Holds the selection tree for the subscription offers query, built once in the static
 * initializer. It has a subscriptionOffers root with five paging entries, an edges level, a node
 * level, and 18 offer entries. Two of those entries, operator and subscriptionMembership, carry
 * nested lists. The statements run innermost first (operator and membership lists, offer list,
 * node, edges, root), since each line takes the list the previous one made; only the root is kept
 * in a field.
 */
package app.graphql;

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
public final class SubscriptionOffersQuery {
   public static final SubscriptionOffersQuery INSTANCE;
   private static final List selections;

   static {
      SubscriptionOffersQuery instance = new SubscriptionOffersQuery();
      INSTANCE = instance;
      // Operator entries: name, logoDark, id, pk and __typename. logoDark and pk are built without
      // the extra wrapping call that the other three get.
      List operatorSelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("name", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("logoDark", StringScalarType.Companion.getType())).b(), (new i6.q_2.a_2("id", i6.s_2.b(IdScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("pk", IntScalarType.Companion.getType())).b(), (new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType()))).b()});
      // Membership entries: pk, isActive and pendingCancellation, plus three DateTimeSchema
      // entries, activeTo, currentPeriodEnd and trialEnd.
      List membershipSelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("activeTo", DateTimeSchema.Companion.getType())).b(), (new i6.q_2.a_2("currentPeriodEnd", DateTimeSchema.Companion.getType())).b(), (new i6.q_2.a_2("isActive", i6.s_2.b(BooleanScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("pendingCancellation", i6.s_2.b(BooleanScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("trialEnd", DateTimeSchema.Companion.getType())).b()});
      // Offer entries in listed order. The operator entry takes its type from
      // DisplayOperatorTypeDescriptor and nests the operator list; subscriptionMembership takes
      // its type from SubscriptionMembershipTypeFields and nests the membership list. discountRate
      // is typed by the float scalar and grossFee by the decimal scalar.
      List offerSelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("code", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("operator", i6.s_2.b(DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType()))).d(operatorSelections).b(), (new i6.q_2.a_2("offerType", i6.s_2.b(SubscriptionOfferCategory.Companion.getType()))).b(), (new i6.q_2.a_2("discountRate", i6.s_2.b(FloatScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("discountCategory", i6.s_2.b(SubscriptionsSubscriptionDiscountCategoryChoices.Companion.getType()))).b(), (new i6.q_2.a_2("shortOfferSummary", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("offerDescription", StringScalarType.Companion.getType())).b(), (new i6.q_2.a_2("termsDescription", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("subscriptionPeriodUnit", i6.s_2.b(SubscriptionPeriodTimeUnit.Companion.getType()))).b(), (new i6.q_2.a_2("subscriptionPeriodLength", i6.s_2.b(IntScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("termsAndConditionsUrl", StringScalarType.Companion.getType())).b(), (new i6.q_2.a_2("id", i6.s_2.b(IdScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("statusForAccount", i6.s_2.b(UserSubscriptionStatus.Companion.getType()))).b(), (new i6.q_2.a_2("grossFee", i6.s_2.b(DecimalScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("currencyCode", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("subscriptionMembership", SubscriptionMembershipTypeFields.Companion.getSubscriptionMembershipType())).d(membershipSelections).b(), (new i6.q_2.a_2("trialLength", i6.s_2.b(IntScalarType.Companion.getType()))).b()});
      // One node entry typed by SubscriptionOfferType, nesting the 18 offer entries.
      List nodeSelections = qo.v_2.e((new i6.q_2.a_2("node", SubscriptionOfferType.Companion.getType())).d(offerSelections).b());
      List edgeSelections = qo.v_2.e((new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(SubscriptionOfferTypeEdge.Companion.getType())))).d(nodeSelections).b());
      // Local alias for the companion whose getters supply the paging descriptors below.
      QueryFieldArguments.Companion arguments = QueryFieldArguments.Companion;
      // Paging entries in the order after, before, first, last and offset. The getters
      // getPageFirst and getPageOffset pair with the strings first and offset, so for those two
      // the getter names and the strings differ.
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2(
                     "subscriptionOffers", SubscriptionOfferTypeConnection.Companion.getType()
               )
            )
            .a(
               qo.v_2.p(
                  new i6.n_2[]{
                     (new i6.n_2.a_2(arguments.getAfter())).b(new i6.y_2("after")).a(),
                     (new i6.n_2.a_2(arguments.getBefore())).b(new i6.y_2("before")).a(),
                     (new i6.n_2.a_2(arguments.getPageFirst())).b(new i6.y_2("first")).a(),
                     (new i6.n_2.a_2(arguments.getLast())).b(new i6.y_2("last")).a(),
                     (new i6.n_2.a_2(arguments.getPageOffset())).b(new i6.y_2("offset")).a()
                  }
               )
            )
            .d(edgeSelections)
            .b()
      );
   }

   private SubscriptionOffersQuery() {
   }

   /**
    * Returns the root list built at class initialization, the same object on every call.
    */
   public final List getSelections() {
      return selections;
   }
}
