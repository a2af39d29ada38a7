/*
 * Builds the compiled selection for the forceStopSession mutation field and returns it through
 * INSTANCE.getSelections.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ForceStopChargingSessionSchema;

import compiled.Argument;
import compiled.Field;
import compiled.Type;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class ForceStopSessionMutation {
    public static final ForceStopSessionMutation INSTANCE = new ForceStopSessionMutation();
    private static final List successFields;
    private static final List forceStopSessionFields;

    private ForceStopSessionMutation() {}

    public final List getSelections() {
        return forceStopSessionFields;
    }

    static {
        // success is wrapped in Type.nonNull and is the only field read from the result.
        successFields = Lists.listOf((new Field.FieldBuilder("success", Type.nonNull(BooleanScalarType.Companion.getType()))).build());
        // The two arguments are bound to the variables session and sessionType, so their values
        // come from those variables at run time, not from anything fixed here.
        forceStopSessionFields = Lists.listOf((new Field.FieldBuilder("forceStopSession", ForceStopChargingSessionSchema.Companion.getType())).arguments(Lists.listOf(new Argument[]{(new Argument.ArgumentBuilder(CommonFields.Companion.getSession())).variable(new Variable("session")).build(), (new Argument.ArgumentBuilder(CommonFields.Companion.getSessionType())).variable(new Variable("sessionType")).build()})).selections(successFields).build());
    }
}
