/*
 * Builds the compiled selection for one mutation field, enrolAccountInCpoSubscription, which takes
 * a single argument bound to the subscriptionOffer variable and selects success from its result.
 * successFields is assigned before the root list that embeds it, and getSelections returns that
 * root list.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.EnrolAccountInCpoSubscriptionOperation;

import compiled.Argument;
import compiled.Field;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class EnrolAccountInCpoSubscriptionMutation {
    public static final EnrolAccountInCpoSubscriptionMutation INSTANCE = new EnrolAccountInCpoSubscriptionMutation();
    private static final List successFields;
    private static final List enrolAccountInCpoSubscriptionFields;

    private EnrolAccountInCpoSubscriptionMutation() {}

    public final List getSelections() {
        return enrolAccountInCpoSubscriptionFields;
    }

    static {
        // success uses the Boolean type without a Type.nonNull wrapper.
        successFields = Lists.listOf((new Field.FieldBuilder("success", BooleanScalarType.Companion.getType())).build());
        enrolAccountInCpoSubscriptionFields = Lists.listOf((new Field.FieldBuilder("enrolAccountInCpoSubscription", EnrolAccountInCpoSubscriptionOperation.companion.getOperationType())).arguments(Lists.listOf((new Argument.ArgumentBuilder(CommonFields.Companion.getSubscriptionOffer())).variable(new Variable("subscriptionOffer")).build())).selections(successFields).build());
    }
}
